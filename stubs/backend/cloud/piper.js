// Stand-in for the app's backend, which cannot be had: Piper, the log of the app's own events (app opened, logged
// out, offer opened...), one PiperEvent row per event.

// {event}: an app event (its JSON) kept in Piper's log, a PiperEvent row with its type and the caller.
Parse.Cloud.define('sendPiperEvent', async (request) => {
  const event = JSON.parse(String(request.params.event || '{}'));
  const row = new Parse.Object('PiperEvent');
  row.set({ eventType: event.eventType || null, event });
  if (request.user) row.set('user', request.user);
  await row.save(null, { useMasterKey: true });
  return true;
});
