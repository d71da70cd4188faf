// Stand-in for the app's backend, which cannot be had: the company's answers to the applications (Inscription rows)
// to its offers, preselect (state "accepted") or refuse, within the plan's "Preselected" limit; and an offer's
// recommended candidates (RecommendedCandidate rows: offer, candidate, hash, discarded).

const { currentSubscription, consumedCounts } = require('./accounting');
const { ownOffer, toCompanyCandidate, recommendedOf } = require('./companyhome');

// The pending ones of the inscriptions of {inscriptionIds}; one of another company's offer fails the whole call.
const ownPendingInscriptions = async (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Not logged in');
  const pending = [];
  for (const id of request.params.inscriptionIds || []) {
    const inscription = await new Parse.Query('Inscription').include('jobOffer').get(id, { useMasterKey: true });
    const offer = inscription.get('jobOffer');
    if (!offer || !offer.get('fromCompany') || offer.get('fromCompany').id !== request.user.id) {
      throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'Not an application to your offers');
    }
    if (inscription.get('state') === 'pending') pending.push(inscription);
  }
  return pending;
};

const setState = async (inscriptions, state) => {
  for (const inscription of inscriptions) {
    inscription.set('state', state);
    await inscription.save(null, { useMasterKey: true });
  }
  return true;
};

// Fails "Limit reached" when preselecting them all would pass the plan's Preselected limit of this period.
Parse.Cloud.define('acceptInscriptions', async (request) => {
  const inscriptions = await ownPendingInscriptions(request);
  const subscription = await currentSubscription(request.user);
  const service = subscription && (subscription.get('services') || []).find((each) => each.type === 'Preselected');
  if (service) {
    const consumed = await consumedCounts(request.user, subscription.get('periodStart'), subscription.get('periodEnd'))
      .Preselected();
    if (consumed + inscriptions.length > (service.limit || 0)) throw new Parse.Error(Parse.Error.SCRIPT_FAILED, 'Limit reached');
  }
  return setState(inscriptions, 'accepted');
});

Parse.Cloud.define('refuseInscriptions', async (request) => setState(await ownPendingInscriptions(request), 'refused'));

// {offerId, skip, limit}: a page of the caller's offer's recommended candidates not discarded, newest first, and how
// many there are.
Parse.Cloud.define('getRecommendedCandidatesByOffer', async (request) => {
  const offer = await ownOffer(request);
  const total = await recommendedOf(offer).count({ useMasterKey: true });
  const rows = await recommendedOf(offer).include('candidate').descending('createdAt').skip(request.params.skip || 0)
    .limit(request.params.limit || 20).find({ useMasterKey: true });
  return { total, candidates: rows.map((row) => toCompanyCandidate(row.get('candidate'))) };
});

// {inscriptionId}: the application to one of the caller's offers, with its candidate, offer and company (the page of
// one applicant).
Parse.Cloud.define('getInscription', async (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Not logged in');
  const inscription = await new Parse.Query('Inscription').include('user').include('jobOffer.fromCompany')
    .get(String(request.params.inscriptionId || ''), { useMasterKey: true });
  const offer = inscription.get('jobOffer');
  if (!offer || !offer.get('fromCompany') || offer.get('fromCompany').id !== request.user.id) {
    throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'Inscription not found');
  }
  return inscription;
});

// {offerId, candidateId}: the caller's offer no longer recommends the candidate.
Parse.Cloud.define('discardRecommendedCandidate', async (request) => {
  const offer = await ownOffer(request);
  const rows = await new Parse.Query('RecommendedCandidate').equalTo('offer', offer)
    .equalTo('candidate', Parse.User.createWithoutData(String(request.params.candidateId || ''))).find({ useMasterKey: true });
  for (const row of rows) {
    row.set('discarded', true);
    await row.save(null, { useMasterKey: true });
  }
  return rows.length > 0;
});

// {id}: the candidate of that id, with the fields a company may read of a profile.
Parse.Cloud.define('findCandidatesBy', async (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Not logged in');
  return new Parse.Query(Parse.User).equalTo('type', 'candidate')
    .select('firstName', 'lastName', 'profilePic', 'aboutMe', 'birthday', 'locationString', 'locationGP', 'position1', 'education')
    .get(String(request.params.id || ''), { useMasterKey: true });
});

// {userId}: an admin (a user of the role "admin") enables a disabled user or disables an enabled one; the new state.
Parse.Cloud.define('toggleUserStatus', async (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Not logged in');
  const admin = await new Parse.Query(Parse.Role).equalTo('name', 'admin').equalTo('users', request.user).first({ useMasterKey: true });
  if (!admin) throw new Parse.Error(Parse.Error.OPERATION_FORBIDDEN, 'Not an admin');
  const user = await new Parse.Query(Parse.User).get(String(request.params.userId || ''), { useMasterKey: true });
  user.set('enabled', user.get('enabled') === false);
  await user.save(null, { useMasterKey: true });
  return user.get('enabled');
});
