// Stand-in for the app's backend, which cannot be had: plain REST routes (JSON bodies parsed by express.json()),
// mounted by server.js next to parse-server; they read the Parse classes with the global Parse of parse-server.
module.exports = (app) => {
  // REST routes that the app's Retrofit services call are added here

  // The identity service's recommended candidate (getRecommendedCandidate of cloud/applicants.js, for the user whose
  // session the request carries): the candidate, or 404 when no recommendation of the caller's offer matches.
  app.get('/identity/companies/me/offers/:offerId/recommended/:candidateId', async (req, res) => {
    try {
      const session = await new Parse.Query('_Session').equalTo('sessionToken', req.get('X-Parse-Session-Token') || '')
        .include('user').first({ useMasterKey: true });
      const candidate = await require('./cloud/applicants').getRecommendedCandidate({
        user: session && session.get('user'), params: { ...req.params, hash: req.query.hash },
      });
      if (candidate) res.json(candidate); else res.status(404).json({ code: 101, error: 'Candidate not found' });
    } catch (e) {
      res.status(400).json({ code: e.code || 1, error: e.message });
    }
  });

  // The identity service's candidate (toCandidateEntity of cloud/applicants.js) for a company whose offers the candidate
  // applied to or is recommended for; else 404.
  app.get('/identity/companies/me/candidates/:candidateId', async (req, res) => {
    try {
      const session = await new Parse.Query('_Session').equalTo('sessionToken', req.get('X-Parse-Session-Token') || '')
        .include('user').first({ useMasterKey: true });
      const offers = new Parse.Query('Offer').equalTo('fromCompany', session ? session.get('user') : null);
      const candidate = Parse.User.createWithoutData(req.params.candidateId);
      const related = session && (await new Parse.Query('Inscription').equalTo('user', candidate).matchesQuery('jobOffer', offers)
        .first({ useMasterKey: true }) || await new Parse.Query('RecommendedCandidate').equalTo('candidate', candidate)
        .matchesQuery('offer', offers).first({ useMasterKey: true }));
      if (!related) return res.status(404).json({ code: 101, error: 'Candidate not found' });
      await candidate.fetch({ useMasterKey: true });
      res.json(await require('./cloud/applicants').toCandidateEntity(candidate));
    } catch (e) {
      res.status(400).json({ code: e.code || 1, error: e.message });
    }
  });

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
