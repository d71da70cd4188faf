// Stand-in for the app's backend, which cannot be had: plain REST routes (JSON bodies parsed by express.json()),
// mounted by server.js next to parse-server; they read the Parse classes with the global Parse of parse-server.
module.exports = (app) => {
  // REST routes that the app's Retrofit services call are added here

  // The shut-down switch (ShutDownClient): the newest row of the class ShutDown (showMaintenance, webviewUrl).
  app.get('/shutdown/api/v1/CornerJob/AppShutDown', async (req, res) => {
    const row = await new Parse.Query('ShutDown').descending('createdAt').first({ useMasterKey: true });
    res.json({ showMaintenance: row ? row.get('showMaintenance') === true : false, webviewUrl: row ? row.get('webviewUrl') || null : null });
  });

  // The catalogue service's positions: {"result": [{objectId, country, name, order}]} from the Position class,
  // by country, then order (an empty country marks the default positions).
  app.get('/catalog/positions', async (req, res) => {
    try {
      const rows = await new Parse.Query('Position').limit(10000).ascending('country').addAscending('order')
        .find({ useMasterKey: true });
      res.json({ result: rows.map((p) => ({ objectId: p.id, country: p.get('country') || '', name: p.get('name'), order: p.get('order') || 0 })) });
    } catch (e) {
      res.status(500).json({ code: e.code || 1, error: e.message });
    }
  });
};
