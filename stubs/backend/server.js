// Stand-in for the app's backend, which cannot be had: parse-server 8 on PostgreSQL 15 + PostGIS,
// listening on 127.0.0.1:1337 under /parse (Parse SDK) plus the REST routes in routes.js (Retrofit).
// Log to stdout only (start.sh sends it to server.log), no ./logs folder; read when parse-server loads.
process.env.PARSE_SERVER_LOGS_FOLDER = 'null';
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

// Another port and database (JOBS_BACKEND_PORT, JOBS_BACKEND_DB) let a second copy run beside this one.
const PORT = Number(process.env.JOBS_BACKEND_PORT) || 1337;
const HOST = '127.0.0.1';

(async () => {
  const app = express();
  const server = new ParseServer({
    databaseURI: `postgres://jobs:jobs@127.0.0.1:5432/${process.env.JOBS_BACKEND_DB || 'jobs'}`,
    appId: 'zenmetra-jobs',
    clientKey: 'jobs-client-key', // checked against the SDK's X-Parse-Client-Key header
    restAPIKey: 'jobs-client-key', // same key, checked against X-Parse-REST-API-Key (curl, Retrofit)
    masterKey: 'jobs-master-key',
    serverURL: `http://${HOST}:${PORT}/parse`,
    cloud: __dirname + '/cloud/main.js',
    allowClientClassCreation: true,
    // Parse files (profile pictures, ...) kept on disk in ./files; a new user's picture is uploaded before sign-up.
    filesAdapter: new FSFilesAdapter(),
    fileUpload: { enableForPublic: true },
    // Cloud code reaches the server over HTTP: the in-process route (directAccess) fails to match routes with
    // the router that npm installs (Layer params undefined).
    directAccess: false,
    // No mail leaves this machine: a password reset mail (Parse's requestPasswordReset) is kept as a PasswordResetEmail
    // row (user, email, the reset link) for the mailer, which is not part of this stand-in.
    appName: 'Jobs',
    publicServerURL: `http://${HOST}:${PORT}/parse`,
    emailAdapter: {
      sendMail: async () => {},
      sendPasswordResetEmail: ({ link, user }) => new Parse.Object('PasswordResetEmail')
        .save({ user, email: user.get('email'), link }, { useMasterKey: true }),
    },
  });
  await server.start();
  app.use('/parse', server.app);

  app.use(express.json());
  require('./routes')(app);

  app.listen(PORT, HOST, () => {
    console.log(`jobs backend stand-in listening on http://${HOST}:${PORT}`);
    require('./schema')().catch((e) => console.error('schema', e));
  });
})().catch((e) => {
  console.error(e);
  process.exit(1);
});
