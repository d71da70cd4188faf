// Stand-in for the app's backend, which cannot be had: the fields that the cloud code queries, declared when the
// server starts. PostgreSQL fails a query on a column that no row has written yet, where MongoDB finds nothing.
const FIELDS = {
  Offer: {
    closed: 'Boolean', enabled: 'Boolean', status: 'String', expiresAt: 'Date', Sector: ['Pointer', 'Sector'], title: 'String',
    description: 'String', locationGP: 'GeoPoint', positionId: 'String', schedule: 'Number', contractTypeId: 'String',
    experienceMonths: 'Number', fromCompany: ['Pointer', '_User'],
    // The salary, which an edit clears by setting null (a column no row has written fails that too)
    salaryValue: 'Number', salaryCurrency: 'String', salaryTimeUnit: 'String',
  },
  Inscription: { user: ['Pointer', '_User'], jobOffer: ['Pointer', 'Offer'], state: 'String', expiresAt: 'Date', archived: 'Boolean' },
  SearchAlert: { user: ['Pointer', '_User'] },
  CompanyAlert: { user: ['Pointer', '_User'], company: ['Pointer', '_User'] },
  Place: { name: 'String', city: 'String', region: 'String', countryCode: 'String', location: 'GeoPoint' },
  CandidateSector: { sectorId: 'String', iconUrl: 'String', names: 'Object', position: 'Number' },
  UserLanguage: { user: ['Pointer', '_User'] },
  NewExperience: { user: ['Pointer', '_User'] },
  BotMessage: { type: 'String', offer: ['Pointer', 'Offer'], order: 'Number' },
  Channel: { userA: ['Pointer', '_User'], userB: ['Pointer', '_User'], offer: ['Pointer', 'Offer'], lastMessageAt: 'Date' },
  Message: { channel: ['Pointer', 'Channel'] },
  Notification: { user: ['Pointer', '_User'], read: 'Boolean' },
  RecommendedOffer: { user: ['Pointer', '_User'], offer: ['Pointer', 'Offer'] },
  BotAnswer: { user: ['Pointer', '_User'], inscription: ['Pointer', 'Inscription'], entityId: 'String' },
  // The company's offers, the phone check
  Subscription: { company: ['Pointer', '_User'], periodStart: 'Date', periodEnd: 'Date' },
  PhoneVerification: { user: ['Pointer', '_User'] },
  _User: { firstName: 'String', lastName: 'String', position1: 'String', locationGP: 'GeoPoint', country: 'String' },
  // The recommended candidates of an offer
  RecommendedCandidate: { offer: ['Pointer', 'Offer'], candidate: ['Pointer', '_User'], hash: 'String', discarded: 'Boolean' },
  // The stored reports and password reset mails, read by what is reported and by address
  Report: { reportedId: 'String' },
  PasswordResetEmail: { email: 'String' },
};

// The company side's config (shop and TEA countries by country code or "others", the shop's address), where unset.
const CONFIG = { shopCountries: { others: false }, ettCountries: { others: false }, shopLink: '' };

module.exports = async () => {
  const config = await Parse.Config.get({ useMasterKey: true });
  const unset = Object.entries(CONFIG).filter(([key]) => config.get(key) === undefined);
  if (unset.length > 0) await Parse.Config.save(Object.fromEntries(unset));
  for (const [className, fields] of Object.entries(FIELDS)) {
    const schema = new Parse.Schema(className);
    const existing = await schema.get({ useMasterKey: true }).catch(() => null);
    const missing = Object.entries(fields).filter(([name]) => !existing || !existing.fields[name]);
    if (missing.length === 0) continue;
    for (const [name, type] of missing) {
      if (Array.isArray(type)) schema.addPointer(name, type[1]);
      else schema.addField(name, type);
    }
    await (existing ? schema.update({ useMasterKey: true }) : schema.save({ useMasterKey: true }));
  }
};
