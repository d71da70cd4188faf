// Stand-in for the app's backend, which cannot be had: geocoding from the stored places. Class Place: name (a street,
// square or district), city, region, countryCode (ISO, upper case) and location (GeoPoint). Both functions answer an
// Address {latitude, longitude, city, region, countryCode, locationString ("city, region"), formattedAddress}.

const toAddress = (place, latitude, longitude) => {
  const parts = [place.get('city'), place.get('region')].filter(Boolean);
  return {
    latitude,
    longitude,
    city: place.get('city') || null,
    region: place.get('region') || null,
    countryCode: place.get('countryCode') || null,
    locationString: parts.join(', '),
    formattedAddress: [place.get('name'), ...parts, place.get('countryCode')].filter(Boolean).join(', '),
  };
};

const escape = (text) => text.replace(/[.*+?^${}()|[\]\\]/g, '\\$&');

// {address, country}: the first place (places of the country first) whose name, city or region holds the text.
Parse.Cloud.define('geocodeAddress', async (request) => {
  const text = String(request.params.address || '').trim();
  if (!text) throw new Parse.Error(Parse.Error.INVALID_QUERY, 'address is required');
  const matching = (field) => new Parse.Query('Place').matches(field, escape(text), 'i');
  const places = await Parse.Query.or(matching('name'), matching('city'), matching('region'))
    .ascending('name').limit(1000).find({ useMasterKey: true });
  const country = String(request.params.country || '').toUpperCase();
  const place = places.find((p) => p.get('countryCode') === country) || places[0];
  if (!place) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, `No place found for "${text}"`);
  const point = place.get('location');
  return toAddress(place, point.latitude, point.longitude);
});

// {latitude, longitude, country}: the point, in the stored place nearest to it.
Parse.Cloud.define('reverseGeocode', async (request) => {
  const { latitude, longitude } = request.params;
  if (typeof latitude !== 'number' || typeof longitude !== 'number') {
    throw new Parse.Error(Parse.Error.INVALID_QUERY, 'latitude and longitude are required');
  }
  const place = await new Parse.Query('Place').near('location', new Parse.GeoPoint(latitude, longitude))
    .first({ useMasterKey: true });
  if (!place) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'No place near this point');
  return toAddress(place, latitude, longitude);
});
