// Stand-in for the app's backend, which cannot be had: the candidate's alerts. SearchAlert: user, latitude, longitude,
// locale, locationString, searchString, enabled, experienceNotRequired and the filters sectors, positions, schedules,
// contractTypes ([{objectId, name}], named here from the stored Sector, Position and ContractType rows). CompanyAlert:
// user, company (_User with companyName).

// The names of the app's schedules (its Schedule positions).
const SCHEDULE_NAMES = ['Full time', 'Part time'];

const loggedIn = (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'No user logged in');
  return request.user;
};

const named = async (entities, className, nameOf) => {
  if (!Array.isArray(entities) || entities.length === 0) return [];
  const ids = entities.map((e) => e.objectId);
  const rows = className ? await new Parse.Query(className).containedIn('objectId', ids).find({ useMasterKey: true }) : [];
  const byId = new Map(rows.map((row) => [row.id, row]));
  return ids.map((id) => ({ objectId: id, name: nameOf(byId.get(id), id) || '' }));
};

const FILTERS = ['sectors', 'positions', 'schedules', 'contractTypes'];

const toEntity = (alert) => {
  const entity = { objectId: alert.id };
  for (const key of ['latitude', 'longitude', 'locale', 'locationString', 'searchString', 'enabled', 'experienceNotRequired', ...FILTERS]) {
    entity[key] = alert.get(key);
  }
  return entity;
};

// The search alert of the caller (a SearchAlertEntity), stored with the names of its filters; answers it with its id.
Parse.Cloud.define('saveSearchAlert', async (request) => {
  const user = loggedIn(request);
  const p = request.params;
  const language = String(p.locale || 'en').split('-')[0];
  const alert = new Parse.Object('SearchAlert');
  alert.set({
    user,
    latitude: Number(p.latitude) || 0,
    longitude: Number(p.longitude) || 0,
    locale: p.locale || '',
    locationString: p.locationString || '',
    searchString: String(p.searchString || '').trim(),
    enabled: true,
    experienceNotRequired: p.experienceNotRequired === true,
    sectors: await named(p.sectors, 'Sector', (row) => row && row.get('name')),
    positions: await named(p.positions, 'Position', (row) => row && row.get('name')),
    schedules: await named(p.schedules, null, (row, id) => SCHEDULE_NAMES[Number(id)]),
    contractTypes: await named(p.contractTypes, 'ContractType', (row) => row && ((row.get('names') || {})[language] || (row.get('names') || {}).en)),
  });
  alert.setACL(new Parse.ACL(user));
  await alert.save(null, { useMasterKey: true });
  return toEntity(alert);
});

// The caller's search alerts, newest first.
Parse.Cloud.define('getSearchAlerts', async (request) => {
  const rows = await new Parse.Query('SearchAlert').equalTo('user', loggedIn(request)).descending('createdAt')
    .limit(1000).find({ useMasterKey: true });
  return rows.map(toEntity);
});

// The companies the caller follows: [{objectId (the alert's), name (the company's)}].
Parse.Cloud.define('getCompanyAlerts', async (request) => {
  const rows = await new Parse.Query('CompanyAlert').equalTo('user', loggedIn(request)).include('company')
    .descending('createdAt').limit(1000).find({ useMasterKey: true });
  return rows.map((row) => ({ objectId: row.id, name: row.get('company') ? row.get('company').get('companyName') : '' }));
});

// {searchAlertIds, companyAlertIds}: deletes those of the caller's alerts; answers how many went.
Parse.Cloud.define('deleteAlerts', async (request) => {
  const user = loggedIn(request);
  let deleted = 0;
  for (const [className, ids] of [['SearchAlert', request.params.searchAlertIds], ['CompanyAlert', request.params.companyAlertIds]]) {
    if (!Array.isArray(ids) || ids.length === 0) continue;
    const rows = await new Parse.Query(className).equalTo('user', user).containedIn('objectId', ids).find({ useMasterKey: true });
    // One by one: the server's /batch route, which destroyAll takes, does not answer here.
    await Promise.all(rows.map((row) => row.destroy({ useMasterKey: true })));
    deleted += rows.length;
  }
  return deleted;
});
