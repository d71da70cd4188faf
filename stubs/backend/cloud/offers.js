// Stand-in for the app's backend, which cannot be had: what makes an offer open and how the app reads an offer,
// shared by the cloud functions.

// The open offers: not closed, not disabled, with no status or one that is neither closed nor expired, and not past
// their expiry date (expiresAt) when they have one.
const openOffers = () => Parse.Query.and(
  Parse.Query.or(new Parse.Query('Offer').doesNotExist('status'),
    new Parse.Query('Offer').notContainedIn('status', ['closed', 'expired'])),
  Parse.Query.or(new Parse.Query('Offer').doesNotExist('expiresAt'),
    new Parse.Query('Offer').greaterThan('expiresAt', new Date())))
  .notEqualTo('closed', true).notEqualTo('enabled', false);

const url = (file) => (file ? file.url() : undefined);

const toWallOffer = (offer, inscription) => {
  const company = offer.get('fromCompany');
  const point = offer.get('locationGP');
  const fields = {
    id: offer.id,
    offerId: offer.id,
    title: offer.get('title') || '',
    description: offer.get('description') || '',
    picture: url(offer.get('picture')),
    locationString: offer.get('locationString'),
    locationGP: point ? { latitude: point.latitude, longitude: point.longitude } : undefined,
    createdAt: offer.createdAt.getTime(),
    closed: offer.get('closed') === true,
    offerType: offer.get('offerType'),
    externalLink: offer.get('externalLink'),
    salaryRangeId: offer.get('salaryRangeId'),
    salaryType: offer.get('salaryType'),
    salaryValue: offer.get('salaryValue'),
    currencySymbol: offer.get('currencySymbol'),
    experienceMonths: offer.get('experienceMonths'),
    hiringSchedule: offer.get('schedule'),
    immediateIncorporation: offer.get('immediateIncorporation') === true,
    companyId: company ? company.id : undefined,
    companyName: company ? company.get('companyName') : undefined,
    companyVerified: company ? company.get('verified') === true : false,
    companyPictureUrl: company ? url(company.get('profilePic')) : undefined,
    inscriptionId: inscription ? inscription.id : undefined,
    inscriptionStatus: inscription ? inscription.get('state') : undefined,
    inscriptionExpiresAt: inscription && inscription.get('expiresAt') ? inscription.get('expiresAt').getTime() : undefined,
    inscriptionCreatedAt: inscription ? inscription.createdAt.getTime() : undefined,
  };
  return Object.fromEntries(Object.entries(fields).filter(([, value]) => value !== undefined && value !== null));
};

// The caller's latest inscription to each of the offers, by offer id.
const inscriptionsOf = async (user, offers) => {
  const inscriptions = new Map();
  if (!user || offers.length === 0) return inscriptions;
  const rows = await new Parse.Query('Inscription').equalTo('user', user).containedIn('jobOffer', offers)
    .descending('createdAt').find({ useMasterKey: true });
  for (const row of rows) {
    if (!inscriptions.has(row.get('jobOffer').id)) inscriptions.set(row.get('jobOffer').id, row);
  }
  return inscriptions;
};

module.exports = { openOffers, toWallOffer, inscriptionsOf };
