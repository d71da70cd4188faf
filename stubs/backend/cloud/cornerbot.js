// Stand-in for the app's backend, which cannot be had: the corner bot. Its messages are BotMessage rows: type
// ("flashQuestion" for the flash questions of an offer, which point at it (offer); "companyQualification",
// "plainMessage", ... for the others), message, time (ms it takes to appear), options [{order, value, action,
// eliminatory}], order (among the messages of its type or offer), pictureUrl. Each answer is a BotAnswer row: the
// user, the message's type, the value chosen, the message answered (entityType, entityId) and, for a flash question,
// the user's inscription to the offer.

const MASTER = { useMasterKey: true };

const loggedIn = (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'No user logged in');
  return request.user;
};

// The flash questions of the offer, in order.
const flashQuestionRows = (offer) => new Parse.Query('BotMessage').equalTo('type', 'flashQuestion').equalTo('offer', offer)
  .ascending('order').limit(100).find(MASTER);

const ownInscription = (user, id) => new Parse.Query('Inscription').equalTo('user', user).get(String(id || ''), MASTER)
  .catch(() => null);

// A message as the app reads it: an option's action is "continue" (answer and go on) unless the row names another.
const toMessage = (row) => ({
  message: row.get('message'),
  time: row.get('time') || 0,
  options: (row.get('options') || []).map((option, index) => ({
    order: option.order === undefined ? index : option.order, value: option.value, action: option.action || 'continue',
  })),
  type: row.get('type'),
  entityId: row.id,
});

// {messages}: the caller's messages of the type (params type, entityId) not answered yet, in order. For
// "flashQuestion" the entity is an inscription of the caller: the flash questions of its offer not answered for it.
Parse.Cloud.define('getBotMessages', async (request) => {
  const user = loggedIn(request);
  const { type, entityId } = request.params;
  if (!type) throw new Parse.Error(Parse.Error.INVALID_QUERY, 'type is required');
  const answers = new Parse.Query('BotAnswer').equalTo('user', user);
  let rows;
  if (type === 'flashQuestion') {
    const inscription = await ownInscription(user, entityId);
    if (!inscription) return { messages: [] };
    rows = await flashQuestionRows(inscription.get('jobOffer'));
    answers.equalTo('inscription', inscription);
  } else {
    rows = await new Parse.Query('BotMessage').equalTo('type', type).doesNotExist('offer').ascending('order').limit(100)
      .find(MASTER);
  }
  const answered = new Set((await answers.containedIn('entityId', rows.map((row) => row.id)).limit(1000).find(MASTER))
    .map((answer) => answer.get('entityId')));
  return { messages: rows.filter((row) => !answered.has(row.id)).map(toMessage) };
});

// {type, options: [{value}], entities: [{type, id}]}: the caller's answer to a message (the entity that is not the
// inscription), with the value of the first option, one of the message's own when it offers some; a flash question is
// answered for an inscription of the caller to its offer. Answers {id} of the stored answer.
Parse.Cloud.define('sendBotMessageAnswer', async (request) => {
  const user = loggedIn(request);
  const { type, options = [], entities = [] } = request.params;
  const answered = entities.find((entity) => entity && entity.type !== 'inscription');
  if (!type || !answered) throw new Parse.Error(Parse.Error.INVALID_VALUE, 'type and the message answered are required');
  const message = await new Parse.Query('BotMessage').get(String(answered.id || ''), MASTER).catch(() => null);
  if (!message) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'No such bot message');
  const value = options.length > 0 && options[0] ? options[0].value : null;
  const offered = (message.get('options') || []).map((option) => option.value);
  if (offered.length > 0 && !offered.includes(value)) throw new Parse.Error(Parse.Error.INVALID_VALUE, 'Not an answer of the message');
  const row = new Parse.Object('BotAnswer');
  row.set({ user, type, value, entityType: answered.type, entityId: message.id });
  if (message.get('offer')) {
    const related = entities.find((entity) => entity && entity.type === 'inscription');
    const inscription = related ? await ownInscription(user, related.id) : null;
    if (!inscription || inscription.get('jobOffer').id !== message.get('offer').id) {
      throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'No inscription of the user to the offer of the question');
    }
    row.set('inscription', inscription);
  }
  await row.save(null, MASTER);
  return { id: row.id };
});

module.exports = { flashQuestionRows };
