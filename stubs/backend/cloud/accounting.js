// Stand-in for the app's backend, which cannot be had: a company's subscription and what it has consumed of it.
// Class Subscription: company (pointer to _User), planName, isFree, isOld, periodStart, periodEnd (Dates) and
// services ([{ type, consumptionType, limit }]). Consumed counts come from the stored data of the period: "Offers"
// = the company's offers (Offer.fromCompany) created in it, "Preselected" = the inscriptions to those offers
// (Inscription.jobOffer) accepted in it. A company without a current subscription is on the free plan.
Parse.Cloud.define('getAccountingInfo', async (req) => {
  if (!req.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'Not logged in');
  const now = new Date();
  const subscription = await new Parse.Query('Subscription').equalTo('company', req.user)
    .lessThanOrEqualTo('periodStart', now).greaterThan('periodEnd', now).descending('periodStart')
    .first({ useMasterKey: true });
  if (!subscription) return { planName: '', isFree: true, isOld: false, typeServices: [] };

  const start = subscription.get('periodStart');
  const end = subscription.get('periodEnd');
  const offers = () => new Parse.Query('Offer').equalTo('fromCompany', req.user);
  const consumed = {
    Offers: () => offers().greaterThanOrEqualTo('createdAt', start).lessThan('createdAt', end)
      .count({ useMasterKey: true }),
    Preselected: () => new Parse.Query('Inscription').matchesQuery('jobOffer', offers()).equalTo('state', 'accepted')
      .greaterThanOrEqualTo('updatedAt', start).lessThan('updatedAt', end).count({ useMasterKey: true }),
  };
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
