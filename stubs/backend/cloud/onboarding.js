// Stand-in for the app's backend, which cannot be had: the candidate onboarding's sectors and the offers they hold.
const { openOffers } = require('./offers');

// {sectors: [{id, sectorId, iconUrl, name_en, name_es, name_fr, name_it, name_mx, position}]} from the CandidateSector
// class (sectorId: the objectId of the Sector that the tile stands for; names: {en, es, fr, it, mx}), by position.
Parse.Cloud.define('getCandidateSectors', async () => {
  const rows = await new Parse.Query('CandidateSector').ascending('position').limit(1000).find({ useMasterKey: true });
  return {
    sectors: rows.map((s) => {
      const names = s.get('names') || {};
      return {
        id: s.id,
        sectorId: s.get('sectorId'),
        iconUrl: s.get('iconUrl') || null,
        name_en: names.en || '',
        name_es: names.es || names.en || '',
        name_fr: names.fr || names.en || '',
        name_it: names.it || names.en || '',
        name_mx: names.mx || names.es || names.en || '',
        position: s.get('position') || 0,
      };
    }),
  };
});

// {filterId: [Sector objectIds] or null}: {hits: {total}}, the open offers of those sectors (of every sector when null).
Parse.Cloud.define('countWallOffers', async (request) => {
  const query = openOffers();
  const sectorIds = request.params.filterId;
  if (Array.isArray(sectorIds)) {
    query.containedIn('Sector', sectorIds.map((id) => Parse.Object.extend('Sector').createWithoutData(id)));
  }
  return { hits: { total: await query.count({ useMasterKey: true }) } };
});
