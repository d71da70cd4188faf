// Stand-in for the app's backend, which cannot be had: the account settings of the user whose session makes the call.

// Turns the caller's emails off when they are on, and on when they are off (or never set, as the settings screen
// counts them); answers the new state.
Parse.Cloud.define('toggleEmailNotifications', async (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'No user logged in');
  const user = await request.user.fetch({ useMasterKey: true });
  user.set('emailsEnabled', user.get('emailsEnabled') !== true);
  await user.save(null, { useMasterKey: true });
  return user.get('emailsEnabled');
});
