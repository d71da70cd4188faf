// Stand-in for the app's backend, which cannot be had: a candidate's notifications tray and recommended offers.
// Notification: user, title, message, thumbnail, type (a NotificationType name), about (the id of the offer or channel it
// is about), read. RecommendedOffer: user, offer, message (the support message that comes with it).
const master = { useMasterKey: true };
const PAGE_SIZE = 10;

const loggedIn = (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'No user logged in');
  return request.user;
};

// {since (millis), skip?, limit?}: {notifications: a page of the caller's notifications since the date, newest first,
// total: how many there are since the date, news: how many of them are unread}.
Parse.Cloud.define('getUserNotifications', async (request) => {
  const user = loggedIn(request);
  const since = new Date(Number(request.params.since) || 0);
  const query = () => new Parse.Query('Notification').equalTo('user', user).greaterThan('createdAt', since);
  const rows = await query().descending('createdAt').skip(Math.max(Number(request.params.skip) || 0, 0))
    .limit(Math.min(Math.max(Number(request.params.limit) || PAGE_SIZE, 1), 100)).find(master);
  return {
    notifications: rows.map((n) => ({
      objectId: n.id, title: n.get('title') || null, message: n.get('message') || null, thumbnail: n.get('thumbnail') || null,
      date: n.createdAt.getTime(), read: n.get('read') === true, type: n.get('type') || null, object: { id: n.get('about') || null },
    })),
    total: await query().count(master),
    news: await query().notEqualTo('read', true).count(master),
  };
});

// {notificationId}: the caller opened the notification.
Parse.Cloud.define('notificationOpened', async (request) => {
  const user = loggedIn(request);
  const row = await new Parse.Query('Notification').equalTo('user', user).get(String(request.params.notificationId || ''), master)
    .catch(() => null);
  if (!row) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'No such notification');
  await row.save({ read: true }, master);
  return true;
});

// The caller's recommended offers as a conversation: a head row with the newest recommendation's message and date,
// then the offers, newest first ({typeMessage: 'offer', offerId, offerTitle, offerDescription, offerPicture}).
Parse.Cloud.define('getRecommendedOffers', async (request) => {
  const user = loggedIn(request);
  const rows = await new Parse.Query('RecommendedOffer').equalTo('user', user).include('offer').descending('createdAt')
    .limit(100).find(master);
  const offers = rows.filter((r) => r.get('offer'));
  if (offers.length === 0) return [];
  return [{ typeMessage: 'head', updatedAt: offers[0].updatedAt.toISOString(), supportPicture: '', message: offers[0].get('message') || '' }]
    .concat(offers.map((r) => {
      const offer = r.get('offer');
      const picture = offer.get('picture');
      return {
        typeMessage: 'offer', offerId: offer.id, offerTitle: offer.get('title') || '', offerDescription: offer.get('description') || '',
        offerPicture: offer.get('pictureURL') || (picture && picture.url ? picture.url() : ''),
      };
    }));
});
