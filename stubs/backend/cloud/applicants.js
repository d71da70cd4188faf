// Stand-in for the app's backend, which cannot be had: a company's view of its applicants and recommended
// candidates. A candidate's profile is read as the candidate side stores it: the _User's fields (firstName, lastName,
// aboutMe, birthday, education, profilePic), its NewExperience rows and its UserLanguage rows (Language and
// LanguageLevel names). RecommendedCandidate: offer (Offer), candidate (_User), hash, discarded.

const loggedIn = (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Not logged in');
  return request.user;
};

const MONTH = 30.44 * 24 * 60 * 60 * 1000;
const time = (date) => (date ? date.getTime() : null);

// The candidate as the identity service answers it (CandidateEntity).
const toCandidateEntity = async (user) => {
  const experiences = await new Parse.Query('NewExperience').equalTo('user', user).descending('startDate').limit(1000)
    .find({ useMasterKey: true });
  const languages = await new Parse.Query('UserLanguage').equalTo('user', user).ascending('createdAt').limit(1000)
    .find({ useMasterKey: true });
  const named = async (className, id) => {
    const row = id && await new Parse.Query(className).get(id, { useMasterKey: true }).catch(() => null);
    return row ? row.get('name') : null;
  };
  const picture = user.get('profilePic');
  const months = (row) => {
    const end = row.get('endDate') === -1 ? Date.now() : row.get('endDate');
    return typeof end === 'number' ? Math.max(0, Math.round((end - row.get('startDate')) / MONTH)) : 0;
  };
  const experienceEntities = experiences.map((row) => ({
    id: row.id, title: row.get('jobTitle') || null, companyName: row.get('companyName') || null,
    description: row.get('jobDescription') || null, startDate: row.get('startDate'),
    endDate: row.get('endDate') === -1 ? null : row.get('endDate'), enabled: true, months: months(row),
  }));
  const languageEntities = [];
  for (const row of languages) {
    languageEntities.push({
      id: row.id, name: (await named('Language', row.get('languageId'))) || '',
      level: { id: row.get('userLanguageLevelId'), name: await named('LanguageLevel', row.get('userLanguageLevelId')) },
      certificate: row.get('certificate') || '',
    });
  }
  return {
    id: user.id, aboutMe: user.get('aboutMe') || null, birthday: time(user.get('birthday')),
    createdAt: time(user.createdAt), updatedAt: time(user.updatedAt),
    firstName: user.get('firstName') || null, lastName: user.get('lastName') || null,
    studies: user.get('education') ? [{ name: user.get('education') }] : [],
    profilePicture: picture ? { url: picture.url(), thumbnailUrl: picture.url() } : null,
    responseTime: user.get('responseTime') === undefined ? null : user.get('responseTime'),
    totalExperienceMonths: user.get('totalExperienceMonths') || experienceEntities.reduce((sum, e) => sum + e.months, 0),
    experiences: experienceEntities, languages: languageEntities,
  };
};

const callersOffers = (user) => new Parse.Query('Offer').equalTo('fromCompany', user);

// {offerId, candidateId, hash}: the candidate, when a recommendation of the caller's offer for them has that hash;
// else null.
const getRecommendedCandidate = async (request) => {
  const { offerId, candidateId, hash } = request.params;
  if (!offerId || !candidateId || !hash) return null;
  const offer = await callersOffers(loggedIn(request)).equalTo('objectId', String(offerId)).first({ useMasterKey: true });
  const recommendation = offer && await new Parse.Query('RecommendedCandidate').equalTo('offer', offer)
    .equalTo('candidate', Parse.User.createWithoutData(String(candidateId))).equalTo('hash', String(hash))
    .include('candidate').first({ useMasterKey: true });
  return recommendation ? toCandidateEntity(recommendation.get('candidate')) : null;
};
Parse.Cloud.define('getRecommendedCandidate', getRecommendedCandidate);

// {candidateId}: that candidate's applications to the caller's offers, newest first: {objectId, offerId, offerTitle,
// state, createdAt}.
Parse.Cloud.define('getCandidateInscriptionsForCompany', async (request) => {
  const inscriptions = await new Parse.Query('Inscription')
    .equalTo('user', Parse.User.createWithoutData(String(request.params.candidateId || '')))
    .matchesQuery('jobOffer', callersOffers(loggedIn(request))).include('jobOffer').descending('createdAt').limit(1000)
    .find({ useMasterKey: true });
  return inscriptions.map((row) => ({
    objectId: row.id, offerId: row.get('jobOffer').id, offerTitle: row.get('jobOffer').get('title') || '',
    state: row.get('state'), createdAt: time(row.createdAt),
  }));
});

module.exports = { toCandidateEntity, getRecommendedCandidate };
