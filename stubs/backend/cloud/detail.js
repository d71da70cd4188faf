// Stand-in for the app's backend, which cannot be had: an offer's detail, the offers like it, and the candidate's
// application to it. An application is an Inscription (user, jobOffer, state "pending", expiresAt: a day after it is
// made, as the candidate's countdown reads it) and an Activity row (user, jobOffer, inscription, type "applied").
const { openOffers, toWallOffer, inscriptionsOf } = require('./offers');

const INSCRIPTION_HOURS = 24;
const SIMILAR_OFFERS = 10;

const offerById = async (offerId) => {
  const offer = await new Parse.Query('Offer').include('fromCompany').get(String(offerId || ''), { useMasterKey: true })
    .catch(() => null);
  if (!offer) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'Offer not found');
  return offer;
};

// {offerId}: the offer as the wall gives it, with the caller's inscription.
Parse.Cloud.define('getOfferById', async (request) => {
  const offer = await offerById(request.params.offerId);
  const inscriptions = await inscriptionsOf(request.user, [offer]);
  return toWallOffer(offer, inscriptions.get(offer.id));
});

// {offerId}: the open offers of the same sector, nearest to it first, without it.
Parse.Cloud.define('getSimilarOffers', async (request) => {
  const offer = await offerById(request.params.offerId);
  if (!offer.get('Sector')) return [];
  const query = openOffers().equalTo('Sector', offer.get('Sector')).notEqualTo('objectId', offer.id)
    .include('fromCompany').limit(SIMILAR_OFFERS);
  if (offer.get('locationGP')) query.near('locationGP', offer.get('locationGP'));
  const offers = await query.find({ useMasterKey: true });
  const inscriptions = await inscriptionsOf(request.user, offers);
  return offers.map((similar) => toWallOffer(similar, inscriptions.get(similar.id)));
});

// {offerId}: the caller's application to the open offer; one still pending is answered again. Answers the offer with
// the inscription.
Parse.Cloud.define('applyToOffer', async (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'No user logged in');
  const offer = await offerById(request.params.offerId);
  const open = await openOffers().equalTo('objectId', offer.id).first({ useMasterKey: true });
  if (!open) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'The offer is closed');
  let inscription = (await inscriptionsOf(request.user, [offer])).get(offer.id);
  const expired = inscription && inscription.get('state') === 'pending' && inscription.get('expiresAt') < new Date();
  if (!inscription || expired) {
    inscription = new Parse.Object('Inscription');
    inscription.set({ user: request.user, jobOffer: offer, state: 'pending',
      expiresAt: new Date(Date.now() + INSCRIPTION_HOURS * 3600 * 1000) });
    await inscription.save(null, { useMasterKey: true });
    const activity = new Parse.Object('Activity');
    activity.set({ user: request.user, jobOffer: offer, inscription, type: 'applied' });
    await activity.save(null, { useMasterKey: true });
  }
  return toWallOffer(offer, inscription);
});
