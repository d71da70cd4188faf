// Stand-in for the app's backend, which cannot be had: a candidate's applications and a company's page.
// Inscription: user, jobOffer (Offer), state ("pending", "accepted", "refused"), expiresAt. A company is a _User of
// type "company" (companyName, verified, aboutCompany, profilePictureURL or profilePic, locationString, locationGP).
// CompanyAlert: user, company.
const { openOffers, toWallOffer } = require('./offers');

const PAGE_SIZE = 10;
const master = { useMasterKey: true };

const loggedIn = (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'No user logged in');
  return request.user;
};

const companyById = async (companyId) => {
  const company = companyId ? await new Parse.Query(Parse.User).get(String(companyId), master).catch(() => null) : null;
  if (!company || company.get('type') !== 'company') throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'No such company');
  return company;
};

// {limit}: the caller's first inscriptions (PAGE_SIZE without a limit), newest first, with the fields that the list
// shows: state, expiresAt, createdAt, the jobOffer's title, description, closed, status and expiresAt, and its
// fromCompany's companyName and locationString.
Parse.Cloud.define('getCandidateOffers', async (request) => {
  const limit = Math.min(Math.max(Math.floor(Number(request.params.limit)) || PAGE_SIZE, 1), 1000);
  return new Parse.Query('Inscription').equalTo('user', loggedIn(request)).include('jobOffer.fromCompany')
    .select('state', 'expiresAt', 'jobOffer.title', 'jobOffer.description', 'jobOffer.closed', 'jobOffer.status',
      'jobOffer.expiresAt', 'jobOffer.fromCompany.companyName', 'jobOffer.fromCompany.locationString')
    .descending('createdAt').limit(limit).find(master);
});

// {companyId}: the company's page: its profile, its open offers (newest first, as the wall writes them, with the
// caller's inscription), its response time (responseTimeHours: the mean time from an inscription to its answer, the
// inscription's last change to accepted or refused; -1 with no answer yet) and the caller's alert of it (alertId).
Parse.Cloud.define('getCompanyProfile', async (request) => {
  const company = await companyById(request.params.companyId);
  const offers = await openOffers().equalTo('fromCompany', company).include('fromCompany').descending('createdAt')
    .limit(100).find(master);
  const inscriptions = new Map();
  if (request.user && offers.length > 0) {
    const rows = await new Parse.Query('Inscription').equalTo('user', request.user).containedIn('jobOffer', offers)
      .ascending('createdAt').find(master);
    for (const row of rows) inscriptions.set(row.get('jobOffer').id, row);
  }
  const answered = await new Parse.Query('Inscription').containedIn('state', ['accepted', 'refused'])
    .matchesQuery('jobOffer', new Parse.Query('Offer').equalTo('fromCompany', company)).limit(1000).find(master);
  const hours = answered.map((row) => (row.updatedAt - row.createdAt) / 3600000);
  const alert = request.user
    ? await new Parse.Query('CompanyAlert').equalTo('user', request.user).equalTo('company', company).first(master) : null;
  const point = company.get('locationGP');
  const picture = company.get('profilePic');
  return {
    id: company.id,
    companyName: company.get('companyName') || '',
    verified: company.get('verified') === true,
    aboutCompany: company.get('aboutCompany') || null,
    createdAt: company.createdAt.getTime(),
    pictureUrl: company.get('profilePictureURL') || (picture ? picture.url() : null),
    locationString: company.get('locationString') || null,
    latitude: point ? point.latitude : null,
    longitude: point ? point.longitude : null,
    responseTimeHours: hours.length > 0 ? hours.reduce((sum, h) => sum + h, 0) / hours.length : -1,
    alertId: alert ? alert.id : null,
    offers: offers.map((offer) => toWallOffer(offer, inscriptions.get(offer.id))),
  };
});

// {companyId}: the caller follows the company (a CompanyAlert, kept once); answers the alert's id.
Parse.Cloud.define('createCompanyAlert', async (request) => {
  const user = loggedIn(request);
  const company = await companyById(request.params.companyId);
  const existing = await new Parse.Query('CompanyAlert').equalTo('user', user).equalTo('company', company).first(master);
  if (existing) return existing.id;
  const alert = new Parse.Object('CompanyAlert');
  alert.set({ user, company });
  alert.setACL(new Parse.ACL(user));
  await alert.save(null, master);
  return alert.id;
});
