// Stand-in for the app's backend, which cannot be had: the candidate's offer wall, from the stored offers.
// Offer: title, description, locationGP (GeoPoint), locationString, picture (File), fromCompany (_User: companyName,
// verified, profilePic), Sector (Pointer), positionId, schedule (the position of the app's Schedule), contractTypeId,
// experienceMonths, salaryRangeId or salaryType/salaryValue/currencySymbol, immediateIncorporation, offerType
// ("external" with externalLink), closed, enabled, status, expiresAt. Inscription: user, jobOffer, state, expiresAt.
const { openOffers, toWallOffer, inscriptionsOf } = require('./offers');

const PAGE_SIZE = 10;
const escape = (text) => text.replace(/[.*+?^${}()|[\]\\]/g, '\\$&');

// The open offers with a location (the wall is about places) that the search's keyword and filters let through.
const wallQuery = (p) => {
  const queries = [openOffers()];
  const keyword = String(p.searchString || '').trim();
  if (keyword) {
    queries.push(Parse.Query.or(new Parse.Query('Offer').matches('title', escape(keyword), 'i'),
      new Parse.Query('Offer').matches('description', escape(keyword), 'i')));
  }
  const query = Parse.Query.and(...queries).exists('locationGP');
  const some = (list) => Array.isArray(list) && list.length > 0;
  if (some(p.sectorsIds)) query.containedIn('Sector', p.sectorsIds.map((id) => Parse.Object.extend('Sector').createWithoutData(id)));
  if (some(p.positionIds)) query.containedIn('positionId', p.positionIds);
  if (some(p.scheduleValues)) query.containedIn('schedule', p.scheduleValues.map(Number));
  if (some(p.contractTypeIds)) query.containedIn('contractTypeId', p.contractTypeIds);
  if (p.experienceNotRequired === true) query.equalTo('experienceMonths', 0);
  return query;
};

// The older wall's form (asRows, with perPage, donutMinKm and donutMaxKm): a page of the open offers of a ring around
// the point, from donutMinKm up to donutMaxKm (0: no limit), nearest first, answered as the Offer rows with their company.
const ringPage = async (p) => {
  const point = new Parse.GeoPoint(Number(p.latitude) || 0, Number(p.longitude) || 0);
  const perPage = Math.max(1, Number(p.perPage) || PAGE_SIZE);
  const page = Math.max(1, Number(p.page) || 1);
  const query = wallQuery(p).include('fromCompany').limit(1000);
  if (Number(p.donutMaxKm) > 0) query.withinKilometers('locationGP', point, Number(p.donutMaxKm));
  else query.near('locationGP', point);
  const min = Number(p.donutMinKm) || 0;
  const ring = (await query.find({ useMasterKey: true })).filter((offer) => offer.get('locationGP').kilometersTo(point) >= min);
  const offers = ring.slice((page - 1) * perPage, page * perPage);
  return {
    hits: { total: ring.length, totalPages: Math.ceil(ring.length / perPage), currentPage: page, pageElements: offers.length },
    results: offers,
  };
};

// {latitude, longitude, searchString, experienceNotRequired, sectorsIds, positionIds, scheduleValues, contractTypeIds,
// orderBy ("relevance": nearest first, "expiresAt": newest first), page (from 1)}: a page of the open offers with
// {hits: {total, totalPages, currentPage, pageElements}, results: [offer with its company and the caller's inscription]}.
Parse.Cloud.define('getOffersAroundMe', async (request) => {
  const p = request.params;
  if (p.asRows === true) return ringPage(p);
  const page = Math.max(1, Number(p.page) || 1);
  const total = await wallQuery(p).count({ useMasterKey: true });
  const query = wallQuery(p).include('fromCompany').skip((page - 1) * PAGE_SIZE).limit(PAGE_SIZE);
  if (p.orderBy === 'expiresAt') query.descending('expiresAt').addDescending('createdAt');
  else query.near('locationGP', new Parse.GeoPoint(Number(p.latitude) || 0, Number(p.longitude) || 0));
  const offers = await query.find({ useMasterKey: true });
  const inscriptions = await inscriptionsOf(request.user, offers);
  return {
    hits: { total, totalPages: Math.ceil(total / PAGE_SIZE), currentPage: page, pageElements: offers.length },
    results: offers.map((offer) => toWallOffer(offer, inscriptions.get(offer.id))),
  };
});

