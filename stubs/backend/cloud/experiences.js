// Stand-in for the app's backend, which cannot be had: the experiences of a candidate's profile. NewExperience: user,
// positionId, jobTitle, companyName, jobDescription, startDate, endDate (ms of the first day of their month; an
// endDate of -1 for a job held now); each call reads and writes the caller's own rows only.

const FIELDS = ['positionId', 'jobTitle', 'companyName', 'jobDescription', 'startDate', 'endDate'];
const DATES = ['startDate', 'endDate'];

const loggedIn = (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'No user logged in');
  return request.user;
};

const toEntity = (row) => {
  const entity = { objectId: row.id };
  for (const field of FIELDS) entity[field] = row.get(field) === undefined ? null : row.get(field);
  return entity;
};

const mine = (user) => new Parse.Query('NewExperience').equalTo('user', user);

const experiences = async (user) => (await mine(user).ascending('createdAt').limit(1000).find({ useMasterKey: true })).map(toEntity);

const own = (request) => mine(loggedIn(request)).get(String(request.params.objectId || ''), { useMasterKey: true });

// Writes the experience's fields into the row: a start date is needed, and it may not come after the end date.
const fill = async (row, params) => {
  for (const field of FIELDS) {
    const value = params[field];
    row.set(field, value === undefined || value === null ? null : (DATES.includes(field) ? Number(value) : String(value)));
  }
  const start = row.get('startDate');
  const end = row.get('endDate');
  if (typeof start !== 'number' || Number.isNaN(start)) throw new Parse.Error(Parse.Error.INVALID_VALUE, 'startDate is required');
  if (typeof end === 'number' && end !== -1 && start > end) throw new Parse.Error(Parse.Error.INVALID_VALUE, 'startDate is after endDate');
  await row.save(null, { useMasterKey: true });
  return toEntity(row);
};

Parse.Cloud.define('getNewExperiences', async (request) => experiences(loggedIn(request)));

Parse.Cloud.define('createNewExperience', async (request) => {
  const user = loggedIn(request);
  const row = new Parse.Object('NewExperience');
  row.set('user', user);
  row.setACL(new Parse.ACL(user));
  return fill(row, request.params);
});

Parse.Cloud.define('updateNewExperience', async (request) => fill(await own(request), request.params));

// Answers the experiences that the caller has left.
Parse.Cloud.define('deleteNewExperience', async (request) => {
  await (await own(request)).destroy({ useMasterKey: true });
  return experiences(request.user);
});
