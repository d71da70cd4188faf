// Stand-in for the app's backend, which cannot be had: the Parse cloud functions that the app calls,
// loaded by parse-server from server.js. Each one computes from the stored data (no canned answers).
require('./abtest');
require('./places');
require('./onboarding');
require('./wall');
require('./alerts');
require('./settings');
require('./userlanguages');
require('./experiences');
require('./profile');
require('./applications');
require('./detail');
require('./piper');
require('./tracking'); // the app's tracking events, reports kept
require('./cornerbot');
require('./requirements');
require('./companyoffers'); // publish / edit / copy an offer, phone check
require('./chat');
require('./notifications');

// ---- Catalogues that the start downloads into the app's local storage ----

const all = (className, build) => {
  const query = new Parse.Query(className).limit(10000);
  if (build) build(query);
  return query.find({ useMasterKey: true });
};

// {currencies: [{id, symbol}]} from the Currency class (code, symbol), by code.
Parse.Cloud.define('getCurrencies', async () => {
  const rows = await all('Currency', (q) => q.ascending('code'));
  return { currencies: rows.map((c) => ({ id: c.get('code'), symbol: c.get('symbol') })) };
});

// {salaryRanges: [{country, currencyId, ranges: [{unit, bounds: [{id, min, max}]}]}]}: the rows of the
// SalaryRange class (one bound each: country, currencyId, unit, min, max) grouped by country and
// currency, then by unit, bounds by min.
Parse.Cloud.define('getSalaryRanges', async () => {
  const rows = await all('SalaryRange', (q) => q.ascending('min'));
  const byCountry = new Map();
  for (const row of rows) {
    const key = `${row.get('country')}|${row.get('currencyId')}`;
    if (!byCountry.has(key)) {
      byCountry.set(key, { country: row.get('country'), currencyId: row.get('currencyId'), units: new Map() });
    }
    const units = byCountry.get(key).units;
    if (!units.has(row.get('unit'))) units.set(row.get('unit'), []);
    units.get(row.get('unit')).push({ id: row.id, min: row.get('min') || 0, max: row.get('max') || 0 });
  }
  return {
    salaryRanges: [...byCountry.values()].map(({ country, currencyId, units }) => ({
      country, currencyId, ranges: [...units].map(([unit, bounds]) => ({ unit, bounds })),
    })),
  };
});

// [{id, iso, name, popularIn}] from the Language class, by name.
Parse.Cloud.define('getLanguages', async () => {
  const rows = await all('Language', (q) => q.ascending('name'));
  return rows.map((l) => ({ id: l.id, iso: l.get('iso'), name: l.get('name'), popularIn: (l.get('popularIn') || []).join(',') }));
});

// [{id, name, order}] from the LanguageLevel class, by order.
Parse.Cloud.define('getLanguageLevels', async () => {
  const rows = await all('LanguageLevel', (q) => q.ascending('order'));
  return rows.map((l) => ({ id: l.id, name: l.get('name'), order: l.get('order') || 0 }));
});

// The Sector objects, by name.
Parse.Cloud.define('getSectors', async () => all('Sector', (q) => q.ascending('name')));

// [{objectId, name}]: the ContractType rows of the country, named in the language (names.<language>,
// else names.en), by order.
Parse.Cloud.define('getContractTypes', async (request) => {
  const { country, language } = request.params;
  if (!country) throw new Parse.Error(Parse.Error.INVALID_QUERY, 'country is required');
  const rows = await all('ContractType', (q) => q.equalTo('country', String(country).toLowerCase()).ascending('order'));
  return rows.map((c) => {
    const names = c.get('names') || {};
    return { objectId: c.id, name: names[language] || names.en || null };
  });
});

// The user whose session made the call: {id} and its country, legalCountry, email, education, phoneNumber,
// profilePictureURL and profileThumbnailURL.
Parse.Cloud.define('getCurrentUser', async (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'No user logged in');
  const user = await request.user.fetch({ useMasterKey: true });
  const fields = { id: user.id };
  for (const key of ['country', 'legalCountry', 'email', 'education', 'phoneNumber', 'profilePictureURL',
    'profileThumbnailURL', 'firstName', 'lastName', 'companyName', 'locationString', 'aboutCompany']) fields[key] = user.get(key) || null;
  fields.companyProfilePic = user.get('companyProfilePic') ? user.get('companyProfilePic').url() : null;
  return fields;
});
require('./accounting');
require('./companyhome');
require('./applicants'); // applicants and recommended candidates
require('./companycandidates'); // preselect / refuse applications, recommended candidates

// ---- Company services ----

// The TEA service contact form (name, email, phone): kept as a TEAContactRequest row, with the user who sent it,
// for the TEA team; answers {id} of the row.
Parse.Cloud.define('sendTEAContactData', async (request) => {
  const { name, email, phone } = request.params;
  const row = new Parse.Object('TEAContactRequest');
  row.set({ name, email, phone });
  if (request.user) row.set('user', request.user);
  await row.save(null, { useMasterKey: true });
  return { id: row.id };
});
