// Stand-in for the app's Parse backend: runs parse-server over HTTPS on port 1337 (mount /parse)
// with the Cloud Code beside this file. Paths come from backend.sh through the environment.
const fs = require('fs');
const https = require('https');
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');
const fileMailAdapter = require('./mail-adapter');

const state = process.env.BACKEND_STATE;
const port = 1337;

async function main() {
  process.chdir(state); // the files adapter stores under ./files
  const server = new ParseServer({
    databaseURI: process.env.DATABASE_URI,
    appId: 'picks',
    clientKey: 'picks-client-key',
    masterKey: 'picks-master-key',
    maintenanceKey: 'picks-maintenance-key',
    masterKeyIps: ['127.0.0.1', '::1', '::ffff:127.0.0.1'],
    // Node has no hosts entry for api.sample.example, so it reaches itself as localhost (the
    // certificate names both); clients get file and mail links on the public name.
    serverURL: `https://localhost:${port}/parse`,
    publicServerURL: `https://api.sample.example:${port}/parse`,
    appName: 'Picks',
    cloud: path.join(__dirname, 'cloud', 'main.js'),
    allowClientClassCreation: true,
    enforcePrivateUsers: false, // other users' rows are read (leaderboard, chat, leagues)
    // No verification at sign-up (unverified users sign in); only resend requests send a mail.
    verifyUserEmails: (request) => request.resendRequest === true,
    emailAdapter: fileMailAdapter(path.join(state, 'mail')),
    filesAdapter: new FSFilesAdapter(),
    logsFolder: path.join(state, 'logs'),
  });
  await server.start();
  const app = express();
  app.use('/parse', server.app);
  const options = { key: fs.readFileSync(path.join(state, 'server.key')), cert: fs.readFileSync(path.join(state, 'server.crt')) };
  https.createServer(options, app).listen(port, '127.0.0.1', () => console.log(`parse-server on https://127.0.0.1:${port}/parse`));
}

main().catch((e) => {
  console.error(e);
  process.exit(1);
});
