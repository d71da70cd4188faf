// Stand-in for the app's backend, which cannot be had: the A/B test groups of each installation (class ABTest:
// installationId, testName, groupName). A new member of a test gets the group that has fewer members so far
// (A, the control group, on a tie), so the split stays even.
Parse.Cloud.define('getABTest', async (req) => {
  const rows = await new Parse.Query('ABTest').equalTo('installationId', req.params.installationId)
    .find({ useMasterKey: true });
  return rows.map(toJson);
});

Parse.Cloud.define('setABTest', async (req) => {
  const { testName, installationId } = req.params;
  const existing = await new Parse.Query('ABTest').equalTo('installationId', installationId)
    .equalTo('testName', testName).first({ useMasterKey: true });
  if (existing) return toJson(existing);
  const count = (group) => new Parse.Query('ABTest').equalTo('testName', testName).equalTo('groupName', group)
    .count({ useMasterKey: true });
  const groupName = (await count('B')) < (await count('A')) ? 'B' : 'A';
  const row = new Parse.Object('ABTest');
  row.set({ installationId, testName, groupName });
  await row.save(null, { useMasterKey: true });
  return toJson(row);
});

function toJson(row) {
  return { testName: row.get('testName'), groupName: row.get('groupName'), installationId: row.get('installationId') };
}
