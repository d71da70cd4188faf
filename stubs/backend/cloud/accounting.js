// Stand-in for the app's backend, which cannot be had: a company's subscription and what it has consumed of it.
// Class Subscription: company (pointer to _User), planName, isFree, isOld, periodStart, periodEnd (Dates) and
// services ([{ type, consumptionType, limit }]). Consumed counts come from the stored data of the period: "Offers"
// = the company's offers (Offer.fromCompany) created in it, "Preselected" = the inscriptions to those offers
// (Inscription.jobOffer) accepted in it. A company without a current subscription is on the free plan.
// The company's subscription of the current period, if any.
const currentSubscription = (user) => {
  const now = new Date();
  return new Parse.Query('Subscription').equalTo('company', user)
    .lessThanOrEqualTo('periodStart', now).greaterThan('periodEnd', now).descending('periodStart')
    .first({ useMasterKey: true });
};

// What the company consumed of a service type in the period from start to end.
const consumedCounts = (user, start, end) => {
  const offers = () => new Parse.Query('Offer').equalTo('fromCompany', user);
  return {
    Offers: () => offers().greaterThanOrEqualTo('createdAt', start).lessThan('createdAt', end)
      .count({ useMasterKey: true }),
    Preselected: () => new Parse.Query('Inscription').matchesQuery('jobOffer', offers()).equalTo('state', 'accepted')
      .greaterThanOrEqualTo('updatedAt', start).lessThan('updatedAt', end).count({ useMasterKey: true }),
  };
};

Parse.Cloud.define('getAccountingInfo', async (req) => {
  if (!req.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Not logged in');
  const subscription = await currentSubscription(req.user);
  if (!subscription) return { planName: '', isFree: true, isOld: false, typeServices: [] };

  const start = subscription.get('periodStart');
  const end = subscription.get('periodEnd');
  const consumed = consumedCounts(req.user, start, end);
  const typeServices = [];
  for (const service of subscription.get('services') || []) {
    typeServices.push({
      type: service.type,
      consumptionType: service.consumptionType || '',
      limit: service.limit || 0,
      consumed: consumed[service.type] ? await consumed[service.type]() : 0,
      periodStartDate: start.getTime(),
      periodEndDate: end.getTime(),
    });
  }
  return {
    planName: subscription.get('planName') || '',
    isFree: !!subscription.get('isFree'),
    isOld: !!subscription.get('isOld'),
    typeServices,
  };
});

module.exports = { currentSubscription, consumedCounts };
