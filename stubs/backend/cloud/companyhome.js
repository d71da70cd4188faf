// Stand-in for the app's backend, which cannot be had: the company's own offers as its offers home shows them
// (newest first, with their status and counters), and closing or renewing one. Only the offers of the caller
// (Offer.fromCompany) are read or changed; and the inscriptions by state of an offer or of all the caller's offers,
// with their candidates; an offer's recommended candidates (RecommendedCandidate rows) in its counters.

const { toWallOffer } = require('./offers');

const DAY = 24 * 60 * 60 * 1000;
const RENEW_DAYS = 30;

const url = (file) => (file ? file.url() : undefined);

// 'closed' (closed flag or status), 'blocked', 'expired' (status, or past expiresAt), else 'opened'.
const statusOf = (offer) => {
  const status = offer.get('status');
  if (offer.get('closed') === true || status === 'closed') return 'closed';
  if (status === 'blocked' || status === 'expired') return status;
  const expiresAt = offer.get('expiresAt');
  return expiresAt && expiresAt.getTime() <= Date.now() ? 'expired' : 'opened';
};

// Pending and accepted inscriptions, and chats (Channel rows of the offer).
const countersOf = async (offer) => {
  const inscriptions = (state) => new Parse.Query('Inscription').equalTo('jobOffer', offer).equalTo('state', state)
    .count({ useMasterKey: true });
  return {
    candidatesCount: await inscriptions('pending'),
    preselectedCount: await inscriptions('accepted'),
    chatsCount: await new Parse.Query('Channel').equalTo('offer', offer).count({ useMasterKey: true }),
    recommendedSummary: await recommendedSummaryOf(offer),
  };
};

// The offer's recommended candidates not discarded (RecommendedCandidate rows).
const recommendedOf = (offer) => {
  const kept = () => new Parse.Query('RecommendedCandidate').equalTo('offer', offer);
  return Parse.Query.or(kept().equalTo('discarded', false), kept().doesNotExist('discarded'));
};

// The pictures of the offer's recommended candidates (null for one without), or none.
const recommendedSummaryOf = async (offer) => {
  const rows = await recommendedOf(offer).include('candidate').descending('createdAt').limit(100).find({ useMasterKey: true });
  return rows.length ? { recommendedList: rows.map((row) => toCompanyCandidate(row.get('candidate')).pictureUrl) } : undefined;
};

// The offer as the wall reads it, with its status, expiry, visits and counters.
const toCompanyOffer = async (offer, withCounters) => {
  const company = offer.get('fromCompany');
  const expiresAt = offer.get('expiresAt');
  const fields = {
    ...toWallOffer(offer),
    closed: statusOf(offer) === 'closed',
    status: statusOf(offer),
    expiresAt: expiresAt ? expiresAt.getTime() : undefined,
    numberVisualizations: offer.get('numberVisualizations'),
    companyProfilePictureUrl: company ? url(company.get('companyProfilePic')) : undefined,
    ...(withCounters ? await countersOf(offer) : {}),
  };
  return Object.fromEntries(Object.entries(fields).filter(([, value]) => value !== undefined && value !== null));
};

const ownOffer = async (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Not logged in');
  const offer = await new Parse.Query('Offer').include('fromCompany').get(request.params.offerId, { useMasterKey: true });
  if (!offer.get('fromCompany') || offer.get('fromCompany').id !== request.user.id) {
    throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'Offer not found');
  }
  return offer;
};

// {fromCompanyId, skip, limit, getCounters}: a page of the caller's offers, newest first.
Parse.Cloud.define('getCompanyOffers', async (request) => {
  const { fromCompanyId, skip, limit, getCounters } = request.params;
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Not logged in');
  if (fromCompanyId !== request.user.id) throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'Not your offers');
  const offers = await new Parse.Query('Offer').equalTo('fromCompany', request.user).include('fromCompany')
    .descending('createdAt').skip(skip || 0).limit(limit || 10).find({ useMasterKey: true });
  return Promise.all(offers.map((offer) => toCompanyOffer(offer, getCounters !== false)));
});

Parse.Cloud.define('closeOffer', async (request) => {
  const offer = await ownOffer(request);
  offer.set({ closed: true, status: 'closed' });
  return toCompanyOffer(await offer.save(null, { useMasterKey: true }), true);
});

// Opens the offer again for RENEW_DAYS from now.
Parse.Cloud.define('renewOffer', async (request) => {
  const offer = await ownOffer(request);
  offer.set({ closed: false, status: 'opened', expiresAt: new Date(Date.now() + RENEW_DAYS * DAY), renewedAt: new Date() });
  return toCompanyOffer(await offer.save(null, { useMasterKey: true }), true);
});

// The candidate's fields as the company's lists show them.
const toCompanyCandidate = (user) => ({
  objectId: user.id,
  firstName: user.get('firstName') || null,
  lastName: user.get('lastName') || null,
  pictureUrl: user.get('profilePictureURL') || url(user.get('profilePic')) || null,
  position: user.get('position1') || null,
  totalExperienceMonths: user.get('totalExperienceMonths') || 0,
});

// The inscription with its candidate's fields as the company's lists show them.
const toCompanyInscription = (inscription) => ({
  objectId: inscription.id,
  offerId: inscription.get('jobOffer').id,
  state: inscription.get('state'),
  createdAt: inscription.createdAt.getTime(),
  expiresAt: inscription.get('expiresAt') ? inscription.get('expiresAt').getTime() : null,
  candidate: toCompanyCandidate(inscription.get('user')),
});

// {offerId, state, searchText, skip, limit}: a page of the inscriptions in that state ("pending" or "accepted") of the
// caller's offer, or of all the caller's offers without an offerId, newest first, whose candidate's first or last name
// or position holds the search text; and how many there are (company-wide, also whether any offer is open).
Parse.Cloud.define('getInscriptionsByOffer', async (request) => {
  const offer = request.params.offerId ? await ownOffer(request) : null;
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Not logged in');
  const { state, searchText, skip, limit } = request.params;
  if (!['pending', 'accepted'].includes(state)) throw new Parse.Error(Parse.Error.INVALID_QUERY, 'Unknown state');
  const ownOffers = new Parse.Query('Offer').equalTo('fromCompany', request.user);
  const query = new Parse.Query('Inscription').equalTo('state', state);
  if (offer) query.equalTo('jobOffer', offer);
  else query.matchesQuery('jobOffer', ownOffers);
  if (searchText) {
    const pattern = String(searchText).replace(/[.*+?^${}()|[\]\\]/g, '\\$&');
    const named = (field) => new Parse.Query(Parse.User).matches(field, pattern, 'i');
    query.matchesQuery('user', Parse.Query.or(named('firstName'), named('lastName'), named('position1')));
  }
  const total = await query.count({ useMasterKey: true });
  const inscriptions = await query.include('user').descending('createdAt').skip(skip || 0).limit(limit || 20)
    .find({ useMasterKey: true });
  const result = { total, inscriptions: inscriptions.map(toCompanyInscription) };
  if (!offer) {
    const offers = await ownOffers.limit(1000).find({ useMasterKey: true });
    result.hasActiveOffers = offers.some((each) => statusOf(each) === 'opened');
  }
  return result;
});

// How many of the caller's offers are open now (not closed, not past expiresAt).
Parse.Cloud.define('getNumberActiveServices', async (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Not logged in');
  const offers = await new Parse.Query('Offer').equalTo('fromCompany', request.user).limit(1000).find({ useMasterKey: true });
  return offers.filter((offer) => statusOf(offer) === 'opened').length;
});

// {companyId, skip, limit}: a page of the company's offers as Offer rows, newest first (the older screens' list); for
// the company itself each with its counters {pendingInscriptions, acceptedInscriptions, chats}, which are not stored.
Parse.Cloud.define('getOffersForCompany', async (request) => {
  const { companyId, skip, limit } = request.params;
  const offers = await new Parse.Query('Offer').equalTo('fromCompany', Parse.User.createWithoutData(companyId))
    .descending('createdAt').skip(skip || 0).limit(limit || 10).find({ useMasterKey: true });
  const own = request.user && request.user.id === companyId;
  return Promise.all(offers.map(async (offer) => {
    const row = { ...offer.toJSON(), __type: 'Object', className: 'Offer' };
    if (!own) return row;
    const counters = await countersOf(offer);
    return { ...row, counters: { pendingInscriptions: counters.candidatesCount, acceptedInscriptions: counters.preselectedCount,
      chats: counters.chatsCount } };
  }));
});

// {offerId, state, archived}: the inscriptions in that state ("pending" or "accepted") of the caller's offer, or of all
// the caller's offers without an offerId; only the archived ones or only the others if archived is given.
const inscriptionObjects = async (request) => {
  const offer = request.params.offerId ? await ownOffer(request) : null;
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Not logged in');
  const { state, archived } = request.params;
  if (!['pending', 'accepted'].includes(state)) throw new Parse.Error(Parse.Error.INVALID_QUERY, 'Unknown state');
  const inState = () => {
    const query = new Parse.Query('Inscription').equalTo('state', state);
    if (offer) query.equalTo('jobOffer', offer);
    else query.matchesQuery('jobOffer', new Parse.Query('Offer').equalTo('fromCompany', request.user));
    return query;
  };
  if (archived === true) return inState().equalTo('archived', true);
  if (archived === false) return Parse.Query.or(inState().doesNotExist('archived'), inState().equalTo('archived', false));
  return inState();
};

// {offerId, state, archived, skip, limit}: a page of those inscriptions as Inscription rows with their candidate (user),
// newest first (the older lists).
Parse.Cloud.define('getOfferInscriptionObjects', async (request) => {
  const { skip, limit } = request.params;
  return (await inscriptionObjects(request)).include('user').include('jobOffer').descending('createdAt')
    .skip(skip || 0).limit(limit || 20).find({ useMasterKey: true });
});

// {offerId, state, archived}: how many those inscriptions are (the older home's tab titles).
Parse.Cloud.define('countOfferInscriptionObjects', async (request) =>
  (await inscriptionObjects(request)).count({ useMasterKey: true }));

// {inscriptionIds}: each of those inscriptions to the caller's offers is archived, or no longer if it was. Answers the
// ids of those changed.
Parse.Cloud.define('toggleArchiveInscriptions', async (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Not logged in');
  const inscriptions = await new Parse.Query('Inscription').containedIn('objectId', request.params.inscriptionIds || [])
    .matchesQuery('jobOffer', new Parse.Query('Offer').equalTo('fromCompany', request.user)).find({ useMasterKey: true });
  for (const inscription of inscriptions) {
    await inscription.save({ archived: inscription.get('archived') !== true }, { useMasterKey: true });
  }
  return inscriptions.map((inscription) => inscription.id);
});

module.exports = { ownOffer, toCompanyCandidate, recommendedOf };
