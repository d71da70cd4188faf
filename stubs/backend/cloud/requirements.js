// Stand-in for the app's backend, which cannot be had: what an offer asks of a candidate before the application,
// computed from the Offer row and the caller's profile. The Offer row keeps requiredOnApply, an object naming the
// profile data asked, each true when required and false when optional (experience, studies, experienceOrStudies,
// language, phone, picture); experienceInPosition (true: the experience asked is one in the offer's positionId);
// profilePreview (true: the candidate checks their profile before sending); quickApplyUrl (a page to apply on). Its
// flash questions are the BotMessage rows that point at it (cornerbot.js). What the caller's profile holds already
// (an experience, in the position when one is asked; education; a language; phoneNumber; profilePic) is not asked.

const { flashQuestionRows } = require('./cornerbot');

const MASTER = { useMasterKey: true };

const mine = (className, user) => new Parse.Query(className).equalTo('user', user);

// {offerId} -> {profileInfo {show, sections}, flashQuestions {show, questions}, profilePreview {show},
// quickApplyWebView {show, url}}; flash questions are numbered from 1 in their order.
Parse.Cloud.define('getApplicationDrivenRequirements', async (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'No user logged in');
  const user = await request.user.fetch(MASTER);
  const offer = await new Parse.Query('Offer').get(String(request.params.offerId || ''), MASTER);
  const asked = offer.get('requiredOnApply') || {};
  const isAsked = (name) => Object.prototype.hasOwnProperty.call(asked, name);
  const positionId = offer.get('experienceInPosition') === true ? offer.get('positionId') || null : null;

  const experiences = await mine('NewExperience', user).limit(1000).find(MASTER);
  const has = {
    experience: experiences.some((row) => !positionId || row.get('positionId') === positionId),
    studies: !!user.get('education'),
    language: (await mine('UserLanguage', user).count(MASTER)) > 0,
    phone: !!user.get('phoneNumber'),
    picture: !!user.get('profilePic'),
  };
  const experience = (displayOrder, required) => ({ displayOrder, required, positionId, positionRequired: !!positionId });

  const sections = [];
  if (isAsked('experienceOrStudies') && !has.experience && !has.studies) {
    const required = asked.experienceOrStudies === true;
    sections.push({ toggle: [{ experience: experience(1, required) }, { studies: { displayOrder: 2, required } }] });
  }
  if (isAsked('experience') && !has.experience) sections.push({ experience: experience(1, asked.experience === true) });
  for (const name of ['studies', 'language', 'phone', 'picture']) {
    if (isAsked(name) && !has[name]) sections.push({ [name]: { required: asked[name] === true } });
  }

  const questions = (await flashQuestionRows(offer)).map((row, index) => ({
    title: row.get('message'),
    options: (row.get('options') || []).map((option, order) => ({
      value: option.value, eliminatory: option.eliminatory === true, order: option.order === undefined ? order : option.order,
    })),
    order: index + 1,
    entityId: row.id,
    pictureUrl: row.get('pictureUrl') || null,
  }));

  return {
    profileInfo: { show: sections.length > 0, sections },
    flashQuestions: { show: questions.length > 0, questions },
    profilePreview: { show: offer.get('profilePreview') === true },
    quickApplyWebView: { show: !!offer.get('quickApplyUrl'), url: offer.get('quickApplyUrl') || null },
  };
});
