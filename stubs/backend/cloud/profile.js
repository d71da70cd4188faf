// Stand-in for the app's backend, which cannot be had: the candidate's own account (email, phone number, picture). A
// changed email is not verified until the user confirms it; a request to send the confirmation again is kept as a
// VerificationEmailRequest row (user, email) for the mailer, which is not part of this stand-in.

const ERROR_EMAIL_ALREADY_EXISTS = 701;

const loggedInUser = async (request) => {
  if (!request.user) throw new Parse.Error(Parse.Error.INVALID_SESSION_TOKEN, 'No user logged in');
  return request.user.fetch({ useMasterKey: true });
};

// {email}: the caller's new email, unverified; 701 when another user has it.
Parse.Cloud.define('updateEmail', async (request) => {
  const user = await loggedInUser(request);
  const email = String(request.params.email || '').trim();
  if (!email) throw new Parse.Error(Parse.Error.EMAIL_MISSING, 'email is required');
  const owner = await new Parse.Query(Parse.User).equalTo('email', email).notEqualTo('objectId', user.id)
    .first({ useMasterKey: true });
  if (owner) throw new Parse.Error(ERROR_EMAIL_ALREADY_EXISTS, 'this email is already in use');
  user.set({ email, emailVerified: false });
  await user.save(null, { useMasterKey: true });
  return true;
});

// Records a new confirmation mail for the caller's email; an error when there is none or it is verified already.
Parse.Cloud.define('resendVerificationEmail', async (request) => {
  const user = await loggedInUser(request);
  if (!user.get('email')) throw new Parse.Error(Parse.Error.EMAIL_MISSING, 'No email to verify');
  if (user.get('emailVerified')) throw new Parse.Error(Parse.Error.OTHER_CAUSE, 'The email is verified already');
  const row = new Parse.Object('VerificationEmailRequest');
  row.set({ user, email: user.get('email') });
  await row.save(null, { useMasterKey: true });
  return true;
});

// {phoneNumber, verified}: the caller's phone number, a "+" and 7 to 15 digits, and whether it was verified.
Parse.Cloud.define('savePhoneNumber', async (request) => {
  const user = await loggedInUser(request);
  const phoneNumber = String(request.params.phoneNumber || '').replace(/[\s-]/g, '');
  if (!/^\+\d{7,15}$/.test(phoneNumber)) throw new Parse.Error(Parse.Error.INVALID_VALUE, 'Invalid phone number');
  user.set({ phoneNumber, phoneVerified: request.params.verified === true });
  await user.save(null, { useMasterKey: true });
  return phoneNumber;
});

// The URLs of the stored profile picture and its thumbnail, kept beside the files.
Parse.Cloud.beforeSave(Parse.User, (request) => {
  const user = request.object;
  if (user.dirty('profilePic')) user.set('profilePictureURL', user.get('profilePic') ? user.get('profilePic').url() : null);
  if (user.dirty('profilePicThumbnail')) {
    user.set('profileThumbnailURL', user.get('profilePicThumbnail') ? user.get('profilePicThumbnail').url() : null);
  }
});
