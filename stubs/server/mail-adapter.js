// Stand-in for the app's Parse backend mail service: parse-server's email adapter that writes
// each mail as a JSON file under <dir> instead of sending it.
const fs = require('fs');
const path = require('path');

module.exports = function fileMailAdapter(dir) {
  fs.mkdirSync(dir, { recursive: true });
  let count = 0;
  const write = (mail) => {
    const name = `${Date.now()}-${++count}-${String(mail.to).replace(/[^\w.@-]/g, '_')}.json`;
    fs.writeFileSync(path.join(dir, name), JSON.stringify(mail, null, 2));
    return Promise.resolve();
  };
  return {
    sendMail: ({ to, subject, text }) => write({ to, subject, text }),
    sendVerificationEmail: ({ link, appName, user }) =>
      write({ to: user.get('email'), subject: `Please verify your e-mail for ${appName}`, link }),
    sendPasswordResetEmail: ({ link, appName, user }) =>
      write({ to: user.get('email') || user.get('username'), subject: `Password Reset for ${appName}`, link }),
  };
};
