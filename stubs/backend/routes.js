// Stand-in for the app's backend, which cannot be had: plain REST routes (JSON bodies parsed by express.json()),
// mounted by server.js next to parse-server.
module.exports = (app) => {
  // REST routes that the app's Retrofit services call are added here

  // The shut-down switch (ShutDownClient): the newest row of the class ShutDown (showMaintenance, webviewUrl).
  app.get('/shutdown/api/v1/CornerJob/AppShutDown', async (req, res) => {
    const row = await new Parse.Query('ShutDown').descending('createdAt').first({ useMasterKey: true });
    res.json({ showMaintenance: row ? row.get('showMaintenance') === true : false, webviewUrl: row ? row.get('webviewUrl') || null : null });
  });
};
