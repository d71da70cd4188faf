// Stand-in for the app's backend, which cannot be had: the languages of a candidate's profile. UserLanguage: user,
// languageId (a Language row), userLanguageLevelId (a LanguageLevel row), certificate; each call reads and writes the
// caller's own rows only, answered as {objectId, languageId, userLanguageLevelId, certificate}.

const loggedIn = (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'No user logged in');
  return request.user;
};

const toEntity = (row) => ({
  objectId: row.id, languageId: row.get('languageId'), userLanguageLevelId: row.get('userLanguageLevelId'),
  certificate: row.get('certificate') || null,
});

const mine = (user) => new Parse.Query('UserLanguage').equalTo('user', user);

const userLanguages = async (user) => (await mine(user).ascending('createdAt').limit(1000).find({ useMasterKey: true })).map(toEntity);

// The caller's row with the id, or OBJECT_NOT_FOUND.
const own = (request) => mine(loggedIn(request)).get(String(request.params.objectId || ''), { useMasterKey: true });

// Writes the language and level (catalogue rows, else INVALID_VALUE) and the certificate into the row.
const fill = async (row, { languageId, userLanguageLevelId, certificate }) => {
  for (const [className, id] of [['Language', languageId], ['LanguageLevel', userLanguageLevelId]]) {
    const found = id && await new Parse.Query(className).get(String(id), { useMasterKey: true }).catch(() => null);
    if (!found) throw new Parse.Error(Parse.Error.INVALID_VALUE, `No ${className} ${id}`);
  }
  row.set({ languageId: String(languageId), userLanguageLevelId: String(userLanguageLevelId), certificate: certificate ? String(certificate) : null });
  await row.save(null, { useMasterKey: true });
  return toEntity(row);
};

Parse.Cloud.define('getUserLanguages', async (request) => userLanguages(loggedIn(request)));

Parse.Cloud.define('createUserLanguage', async (request) => {
  const user = loggedIn(request);
  const row = new Parse.Object('UserLanguage');
  row.set('user', user);
  row.setACL(new Parse.ACL(user));
  return fill(row, request.params);
});

Parse.Cloud.define('updateUserLanguage', async (request) => fill(await own(request), request.params));

// Answers the languages that the caller has left.
Parse.Cloud.define('deleteUserLanguage', async (request) => {
  await (await own(request)).destroy({ useMasterKey: true });
  return userLanguages(request.user);
});
