// Stand-in for the app's backend, which cannot be had: a company publishes, edits and copies its offers.
// Offer fields as the app's form sends them (OfferService.createOfferMap); the plan's "Offers" limit of the current
// Subscription (offers created in its period); a tax id (User.taxId) asked from the second offer on; premium sectors
// near a point (class PremiumSector: sector pointer, location GeoPoint, radiusKm); the phone check: the SMS gateway
// cannot be had, so the code is kept in class PhoneVerification (user, phoneNumber, code) for the app to check.
const MASTER = { useMasterKey: true };
const fail = (message) => { throw new Parse.Error(Parse.Error.SCRIPT_FAILED, message); };
const loggedIn = (request) => request.user || fail('Not logged in');

const premiumSectorIds = async (point) => {
  const rows = await new Parse.Query('PremiumSector').limit(1000).find(MASTER);
  return new Set(rows.filter((row) => row.get('location') && point
    && row.get('location').kilometersTo(point) <= (row.get('radiusKm') || 0)).map((row) => row.get('sector').id));
};

// {latitude, longitude}: every sector by name, {id, name, premium} where an offer at the point would be premium.
Parse.Cloud.define('getSectorsNearPoint', async (request) => {
  const { latitude, longitude } = request.params;
  if (typeof latitude !== 'number' || typeof longitude !== 'number') fail('latitude and longitude are required');
  const premium = await premiumSectorIds(new Parse.GeoPoint(latitude, longitude));
  const sectors = await new Parse.Query('Sector').ascending('name').limit(1000).find(MASTER);
  return sectors.map((s) => ({ id: s.id, name: s.get('name'), premium: premium.has(s.id) }));
});

const ownOffer = async (user, offerId) => {
  const offer = offerId && await new Parse.Query('Offer').include('Sector').get(offerId, MASTER).catch(() => null);
  if (!offer || !offer.get('fromCompany') || offer.get('fromCompany').id !== user.id) fail('Offer not found');
  return offer;
};

const HIRING = ['contractTypeId', 'schedule', 'startDate', 'endDate', 'durationMonths', 'daysPerWeek', 'hoursPerDay',
  'salaryValue', 'salaryCurrency', 'salaryTimeUnit'];
const PLAIN = ['title', 'description', 'locationString', 'positionId', 'experienceMonths', ...HIRING];

const fill = async (offer, fields) => {
  for (const key of PLAIN) if (fields[key] !== undefined) offer.set(key, fields[key]);
  if (fields.typeOffer) offer.set('offerType', fields.typeOffer);
  if (typeof fields.latitude === 'number') offer.set('locationGP', new Parse.GeoPoint(fields.latitude, fields.longitude));
  if (fields.sectorId) offer.set('Sector', Parse.Object.extend('Sector').createWithoutData(fields.sectorId));
  for (const [key, name] of [['picture', 'picture.jpg'], ['thumbnailPic', 'thumbnail.jpg']]) {
    if (fields[key]) offer.set(key, await new Parse.File(name, { base64: fields[key].replace(/\s/g, '') }).save(MASTER));
  }
};

// The offers the company may still publish in its plan's period, or null without a limit.
const offersLeft = async (user) => {
  const now = new Date();
  const subscription = await new Parse.Query('Subscription').equalTo('company', user).lessThanOrEqualTo('periodStart', now)
    .greaterThan('periodEnd', now).descending('periodStart').first(MASTER);
  const service = subscription && (subscription.get('services') || []).find((s) => s.type === 'Offers');
  if (!service) return null;
  const used = await new Parse.Query('Offer').equalTo('fromCompany', user)
    .greaterThanOrEqualTo('createdAt', subscription.get('periodStart')).lessThan('createdAt', subscription.get('periodEnd'))
    .count(MASTER);
  return (service.limit || 0) - used;
};

// {offer}: a new offer of the caller -> its id. "Limit reached" at the plan's limit; from the second offer on, a
// company without a tax id must send one ("Tax id required", "Invalid tax id").
Parse.Cloud.define('createOffer', async (request) => {
  const user = loggedIn(request);
  const fields = request.params.offer || {};
  if (!fields.title || !fields.description || !fields.sectorId) fail('title, description and sectorId are required');
  const left = await offersLeft(user);
  if (left !== null && left <= 0) fail('Limit reached');
  await user.fetch(MASTER);
  if (!user.get('taxId') && await new Parse.Query('Offer').equalTo('fromCompany', user).count(MASTER) > 0) {
    if (!fields.taxId) fail('Tax id required');
    if (!/^[A-Z0-9]{8,12}$/i.test(fields.taxId)) fail('Invalid tax id');
    user.set('taxId', fields.taxId.toUpperCase());
    await user.save(null, MASTER);
  }
  const offer = new Parse.Object('Offer');
  await fill(offer, fields);
  offer.set({ fromCompany: user, status: 'active', expiresAt: new Date(Date.now() + 30 * 24 * 3600 * 1000) });
  await offer.save(null, MASTER);
  return offer.id;
});

// {offer}: the caller's offer of offer.offerId takes the fields sent -> its id.
Parse.Cloud.define('updateOffer', async (request) => {
  const fields = request.params.offer || {};
  const offer = await ownOffer(loggedIn(request), fields.offerId);
  await fill(offer, fields);
  await offer.save(null, MASTER);
  return offer.id;
});

// {offerId}: the caller's offer with its form's fields.
Parse.Cloud.define('getCompanyOfferById', async (request) => {
  const offer = await ownOffer(loggedIn(request), request.params.offerId);
  const point = offer.get('locationGP');
  const sector = offer.get('Sector');
  const fields = {
    offerId: offer.id, title: offer.get('title'), description: offer.get('description'),
    locationString: offer.get('locationString'), latitude: point && point.latitude, longitude: point && point.longitude,
    pictureUrl: offer.get('picture') && offer.get('picture').url(),
    thumbnailPictureUrl: offer.get('thumbnailPic') && offer.get('thumbnailPic').url(),
    sectorId: sector && sector.id, sectorName: sector && sector.get('name'),
    sectorPremium: !!sector && (await premiumSectorIds(point)).has(sector.id),
    positionId: offer.get('positionId'), experienceMonths: offer.get('experienceMonths'), typeOffer: offer.get('offerType'),
  };
  return Object.fromEntries(Object.entries(fields).filter(([, v]) => v !== undefined && v !== null));
});

// {offerId}: the hiring details of the caller's offer.
Parse.Cloud.define('getDetailHiringOffer', async (request) => {
  const offer = await ownOffer(loggedIn(request), request.params.offerId);
  return Object.fromEntries(HIRING.filter((key) => offer.get(key) != null).map((key) => [key, offer.get(key)]));
});

// {offerId?, offer}: the company asks to be called about a premium sector.
Parse.Cloud.define('requestCallMe', async (request) => {
  const user = loggedIn(request);
  const row = new Parse.Object('CallMeRequest');
  row.set({ company: user, offerId: request.params.offerId || null, offer: request.params.offer || {} });
  await row.save(null, MASTER);
  return true;
});

Parse.Cloud.define('isPhoneNumberVerified', async (request) => {
  const user = await loggedIn(request).fetch(MASTER);
  return user.get('phoneVerified') === true && !!user.get('phoneNumber');
});

// {phoneNumber}: "+" and 7 to 15 digits; a new six-digit code for it (the message that would carry it is not sent).
Parse.Cloud.define('sendPhoneVerificationCode', async (request) => {
  const user = loggedIn(request);
  const phoneNumber = String(request.params.phoneNumber || '').replace(/[\s-]/g, '');
  if (!/^\+\d{7,15}$/.test(phoneNumber)) fail('Invalid phone number');
  const row = new Parse.Object('PhoneVerification');
  row.set({ user, phoneNumber, code: String(Math.floor(100000 + Math.random() * 900000)) });
  row.setACL(new Parse.ACL());
  await row.save(null, MASTER);
  return true;
});

// {code}: true when it is the latest code sent to the caller; the number is then the caller's, verified.
Parse.Cloud.define('verifyPhoneCode', async (request) => {
  const user = loggedIn(request);
  const row = await new Parse.Query('PhoneVerification').equalTo('user', user).descending('createdAt').first(MASTER);
  if (!row || row.get('code') !== String(request.params.code || '').trim()) return false;
  user.set({ phoneNumber: row.get('phoneNumber'), phoneVerified: true });
  await user.save(null, MASTER);
  await row.destroy(MASTER);
  return true;
});
