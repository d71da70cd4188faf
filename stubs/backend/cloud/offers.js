// Stand-in for the app's backend, which cannot be had: what makes an offer open, shared by the cloud functions.

// The open offers: not closed, not disabled, with no status or one that is neither closed nor expired, and not past
// their expiry date (expiresAt) when they have one.
const openOffers = () => Parse.Query.and(
  Parse.Query.or(new Parse.Query('Offer').doesNotExist('status'),
    new Parse.Query('Offer').notContainedIn('status', ['closed', 'expired'])),
  Parse.Query.or(new Parse.Query('Offer').doesNotExist('expiresAt'),
    new Parse.Query('Offer').greaterThan('expiresAt', new Date())))
  .notEqualTo('closed', true).notEqualTo('enabled', false);

module.exports = { openOffers };
