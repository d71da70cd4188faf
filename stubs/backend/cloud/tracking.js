// Stand-in for the app's backend, which cannot be had: the app's tracking service (the events of EventsTracker), one
// TrackedEvent row per event (its name, properties and caller). A sent report ("reportSent") is also kept as a Report
// row: the option picked (position and text), the text written, and what is reported, found by its id among the
// stored offers and users (an offer, a company or a candidate).

const MASTER = { useMasterKey: true };

const reported = async (id) => {
  const offer = id && await new Parse.Query('Offer').get(id, MASTER).catch(() => null);
  if (offer) return { reportedType: 'offer', offer };
  const user = id && await new Parse.Query(Parse.User).get(id, MASTER).catch(() => null);
  return user ? { reportedType: user.get('type') || 'user', reportedUser: user } : {};
};

// {event, properties}: an event of the app, with its properties.
Parse.Cloud.define('trackEvent', async (request) => {
  const name = String(request.params.event || '');
  if (!name) throw new Parse.Error(Parse.Error.INVALID_VALUE, 'event is required');
  const properties = request.params.properties || {};
  const row = new Parse.Object('TrackedEvent');
  row.set({ name, properties });
  if (request.user) row.set('user', request.user);
  await row.save(null, MASTER);
  if (name !== 'reportSent') return true;
  const report = new Parse.Object('Report');
  report.set({ optionId: properties.optionId, option: properties.option, text: properties.extra || '',
    reportedId: properties.reportedId, ...(await reported(properties.reportedId)) });
  if (request.user) report.set('reporter', request.user);
  await report.save(null, MASTER);
  return true;
});
