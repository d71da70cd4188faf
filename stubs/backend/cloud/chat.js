// Stand-in for the app's backend, which cannot be had: chat channels, their messages and unread counts.
// Channel: userA, userB (_User), offer (Offer), inscription (Inscription), lastMessage, badgeA, badgeB (the unread
// messages of each side), archivedA, archivedB. Message: channel, user (the sender), message.
const master = { useMasterKey: true };

const loggedIn = (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'No user logged in');
  return request.user;
};

// The caller's side of a channel: 'A' or 'B'.
const sideOf = (channel, user) => (channel.get('userA') && channel.get('userA').id === user.id ? 'A' : 'B');
const otherSide = (side) => (side === 'A' ? 'B' : 'A');

const lastAt = (channel) => (channel.get('lastMessageAt') || channel.createdAt).getTime();

// The caller's channels (of one offer, when given), with their users and offer, newest first.
const channelsOf = (user, offerId) => {
  const query = Parse.Query.or(new Parse.Query('Channel').equalTo('userA', user), new Parse.Query('Channel').equalTo('userB', user));
  if (offerId) query.equalTo('offer', Parse.Object.extend('Offer').createWithoutData(String(offerId)));
  return query.include('userA', 'userB', 'offer').limit(1000).find(master)
    .then((rows) => rows.sort((a, b) => lastAt(b) - lastAt(a)));
};

// The channel as the caller sees it (as a full object's JSON: a changed Parse.Object is sent as a pointer):
// badge = the caller's unread messages.
const withBadge = (channel, user) => ({ ...channel._toFullJSON(), badge: channel.get(`badge${sideOf(channel, user)}`) || 0 });

const channelOf = async (request) => {
  const user = loggedIn(request);
  const channel = await new Parse.Query('Channel').include('userA', 'userB', 'offer')
    .get(String(request.params.channelId || ''), master).catch(() => null);
  const party = channel && [channel.get('userA'), channel.get('userB')].some((u) => u && u.id === user.id);
  if (!party) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'No such channel');
  return { user, channel, side: sideOf(channel, user) };
};

const toMessage = (row) => ({ objectId: row.get('user').id, message: row.get('message'), created_at: row.createdAt.getTime() });

// {offerId?}: the caller's channels that the caller has not archived, newest first, each with its badge.
Parse.Cloud.define('getChannelListForLoggedUserWithoutArchived', async (request) => {
  const user = loggedIn(request);
  const channels = await channelsOf(user, request.params.offerId);
  return channels.filter((c) => c.get(`archived${sideOf(c, user)}`) !== true).map((c) => withBadge(c, user));
});

// {channelId}: the channel, with the caller's badge.
Parse.Cloud.define('getChannelById', async (request) => {
  const { user, channel } = await channelOf(request);
  return withBadge(channel, user);
});

// {userId, offerId?, inscriptionId?}: the caller's channel with the user about the offer, made when there is none
// (then with created = true).
Parse.Cloud.define('getOrCreateChannel', async (request) => {
  const user = loggedIn(request);
  const { userId, offerId, inscriptionId } = request.params;
  const other = await new Parse.Query(Parse.User).get(String(userId || ''), master).catch(() => null);
  if (!other || other.id === user.id) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'No such user');
  const found = (await channelsOf(user, offerId)).find((c) => [c.get('userA'), c.get('userB')].some((u) => u && u.id === other.id)
    && (offerId || !c.get('offer')));
  if (found) return withBadge(found, user);
  const channel = new Parse.Object('Channel', { userA: user, userB: other, badgeA: 0, badgeB: 0, archivedA: false, archivedB: false });
  if (offerId) channel.set('offer', Parse.Object.extend('Offer').createWithoutData(String(offerId)));
  if (inscriptionId) channel.set('inscription', Parse.Object.extend('Inscription').createWithoutData(String(inscriptionId)));
  await channel.save(null, master);
  request.params.channelId = channel.id;
  return { ...withBadge((await channelOf(request)).channel, user), created: true };
});

// {channelId}: the channel's messages, oldest first: [{objectId (the sender), message, created_at}].
Parse.Cloud.define('getChannelMessages', async (request) => {
  const { channel } = await channelOf(request);
  const rows = await new Parse.Query('Message').equalTo('channel', channel).ascending('createdAt').limit(1000).find(master);
  return rows.map(toMessage);
});

// {channelId, message}: stores the caller's message, makes it the channel's last one, raises the other side's badge
// and brings the channel back to the other side's list.
Parse.Cloud.define('sendMessage', async (request) => {
  const { user, channel, side } = await channelOf(request);
  const text = String(request.params.message || '').trim();
  if (!text) throw new Parse.Error(Parse.Error.VALIDATION_ERROR, 'Empty message');
  const row = await new Parse.Object('Message', { channel, user, message: text }).save(null, master);
  const other = otherSide(side);
  channel.set('lastMessage', text);
  channel.set('lastMessageAt', new Date());
  channel.set(`badge${other}`, (channel.get(`badge${other}`) || 0) + 1);
  channel.set(`archived${other}`, false);
  await channel.save(null, master);
  return toMessage(row);
});

// {channelId}: the caller has read the channel (the caller's badge back to 0).
Parse.Cloud.define('readChannel', async (request) => {
  const { channel, side } = await channelOf(request);
  await channel.save({ [`badge${side}`]: 0 }, master);
  return true;
});

// {channelId}: the channel comes back to the caller's list.
Parse.Cloud.define('unarchiveChannel', async (request) => {
  const { channel, side } = await channelOf(request);
  await channel.save({ [`archived${side}`]: false }, master);
  return true;
});

// The caller's unread messages in the channels of the caller's list.
Parse.Cloud.define('getChatsBadge', async (request) => {
  const user = loggedIn(request);
  const channels = await channelsOf(user);
  return channels.filter((c) => c.get(`archived${sideOf(c, user)}`) !== true)
    .reduce((total, c) => total + (c.get(`badge${sideOf(c, user)}`) || 0), 0);
});
