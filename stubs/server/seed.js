// Stand-in for the app's Parse backend data: seeds a small sample season through the master key
// and writes $BACKEND_STATE/currentGames.json (live games for the in-process Firebase stand-in).
const fs = require('fs');
const path = require('path');
const zlib = require('zlib');
const Parse = require('parse/node');

Parse.initialize('picks', 'picks-client-key', 'picks-master-key');
Parse.serverURL = 'https://localhost:1337/parse';
const MASTER = { useMasterKey: true };
const HOUR = 3600000;
const DAY = 24 * HOUR;

const TEAMS = [
  ['Bills', 'Buffalo', 'BUF', '#00338D', 'AFC', 'East'],
  ['Dolphins', 'Miami', 'MIA', '#008E97', 'AFC', 'East'],
  ['Chiefs', 'Kansas City', 'KC', '#E31837', 'AFC', 'West'],
  ['Broncos', 'Denver', 'DEN', '#FB4F14', 'AFC', 'West'],
  ['Eagles', 'Philadelphia', 'PHI', '#004C54', 'NFC', 'East'],
  ['Cowboys', 'Dallas', 'DAL', '#041E42', 'NFC', 'East'],
  ['Seahawks', 'Seattle', 'SEA', '#002244', 'NFC', 'West'],
  ['49ers', 'San Francisco', 'SF', '#AA0000', 'NFC', 'West'],
];
// [week, awayIndex, homeIndex, awayScore, homeScore]; week 3 is not played yet.
const SCHEDULE = [
  [1, 0, 1, 24, 17], [1, 2, 3, 10, 27], [1, 4, 5, 31, 28], [1, 6, 7, 13, 20],
  [2, 1, 2, 21, 14], [2, 3, 0, 17, 24], [2, 5, 6, 35, 10], [2, 7, 4, 20, 23],
  [3, 0, 2], [3, 1, 3], [3, 4, 6], [3, 5, 7],
];
const WEATHER = [['Partly cloudy', 'partly-cloudy-day', 48.5], ['Clear', 'clear-day', 55.5],
  ['Cloudy', 'cloudy', 39.5], ['Clear night', 'clear-night', 44.5]];

const obj = (className, fields, acl) => {
  const o = new Parse.Object(className);
  o.set(fields);
  o.setACL(acl || publicRead());
  return o;
};
function publicRead() {
  const acl = new Parse.ACL();
  acl.setPublicReadAccess(true);
  return acl;
}
const saveAll = (objects) => Parse.Object.saveAll(objects, MASTER);
// A cloud function called as the app calls it: with the client key and the user's session.
const runAs = (user, name, params) => fetch(`${Parse.serverURL}/functions/${name}`, {
  method: 'POST', body: JSON.stringify(params), headers: { 'X-Parse-Application-Id': 'picks',
    'X-Parse-Client-Key': 'picks-client-key', 'X-Parse-Session-Token': user.getSessionToken() },
}).then((response) => response.ok || Promise.reject(new Error(`${name}: HTTP ${response.status}`)));

// A solid-colour 16x16 PNG.
function solidPng(r, g, b) {
  const chunk = (type, data) => {
    const len = Buffer.alloc(4);
    len.writeUInt32BE(data.length);
    const body = Buffer.concat([Buffer.from(type), data]);
    const crc = Buffer.alloc(4);
    crc.writeUInt32BE(zlib.crc32(body));
    return Buffer.concat([len, body, crc]);
  };
  const size = 16;
  const header = Buffer.alloc(13);
  header.writeUInt32BE(size, 0);
  header.writeUInt32BE(size, 4);
  header.set([8, 2, 0, 0, 0], 8); // 8-bit RGB
  const row = Buffer.concat([Buffer.from([0]), Buffer.from(Array(size).fill([r, g, b]).flat())]);
  const pixels = zlib.deflateSync(Buffer.concat(Array(size).fill(row)));
  return Buffer.concat([Buffer.from([0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a]),
    chunk('IHDR', header), chunk('IDAT', pixels), chunk('IEND', Buffer.alloc(0))]);
}

async function makeUser(username, realName, verified) {
  const user = new Parse.User();
  user.set({ username, password: 'password1', email: `${username}@sample.example`, realName,
    firstName: realName.split(' ')[0], lastName: realName.split(' ')[1], userType: 'fan', region: 'US' });
  await user.signUp(null, MASTER);
  if (verified) {
    user.set('emailVerified', true);
    await user.save(null, MASTER);
  }
  return user;
}

async function main() {
  if (await new Parse.Query('Team').first(MASTER)) {
    console.log('already seeded');
    return;
  }
  const now = Date.now();
  const teams = await saveAll(TEAMS.map(([teamName, cityName, abbreviation, primaryColorHex]) =>
    obj('Team', { teamName, cityName, abbreviation, primaryColorHex, displayName: `${cityName} ${teamName}` })));
  const stadium = await obj('Stadium', { name: 'Lakefront Field', surface: 'Grass', type: 'Outdoor' }).save(null, MASTER);

  // Weeks 1 and 2 lie in the past (finished below); week 3's first game started 30 minutes ago
  // (live), the rest are in the coming days. forecastWindChill has a fraction so the app reads it
  // as a Double.
  const games = await saveAll(SCHEDULE.map(([week, away, home, awayScore], i) => {
    const finished = awayScore !== undefined;
    const gameTime = finished ? new Date(now - (3 - week) * 7 * DAY - (i % 4) * HOUR)
      : new Date(now + (i % 4 === 0 ? -30 * 60000 : (i % 4) * DAY));
    const [forecast, conditionsIcon, forecastWindChill] = WEATHER[i % 4];
    return obj('Game', {
      week, gameTime, playoffRound: 0, seasonType: 'REG', homeTeam: teams[home], awayTeam: teams[away],
      stadium, gameIsFinished: false, homeScore: 0, awayScore: 0,
      percentPickedAwayTeam: [0.35, 0.5, 0.62, 0.48][i % 4], tvChannel: ['CBS', 'FOX', 'NBC', 'ESPN'][i % 4],
      forecast, conditionsIcon, forecastWindChill,
    });
  }));

  const alice = await makeUser('alice', 'Alice Archer', true);
  const bob = await makeUser('bob', 'Bob Baker', true);
  const carol = await makeUser('carol', 'Carol Cole', false);
  const cesAdmin = await makeUser('cesadmin', 'Branch Admin', true);

  // Weeks 1 and 2 are played as the app and a score feed would: picks and a tiebreaker while the
  // week is current, then each game finished by a master-key update, which scores the Standings
  // and writes the Podium (Cloud Code's afterSave on Game).
  const players = [[alice, [0, 1, 0, 1, 0, 1, 0, 0]], [bob, [1, 1, 0, 0, 0, 0, 1, 1]]];
  const picks = [];
  for (const week of [1, 2]) {
    for (const [user, choices] of players) {
      const own = [];
      games.forEach((game, i) => {
        if (game.get('week') !== week) return;
        const pickedTeam = choices[i] ? game.get('homeTeam') : game.get('awayTeam');
        own.push(obj('Pick', { owner: user, pickedTeam, game }, privateTo(user)));
      });
      picks.push(...await saveAll(own));
      await runAs(user, 'setTiebreakerForThisWeek', { tiebreaker: 40 + week + (user === bob ? 5 : 0) });
    }
    for (const [i, game] of games.entries()) {
      if (game.get('week') !== week) continue;
      game.set({ gameIsFinished: true, awayScore: SCHEDULE[i][3], homeScore: SCHEDULE[i][4] });
      await game.save(null, MASTER);
    }
  }

  const podium = await new Parse.Query('Podium').equalTo('week', 2).equalTo('place', 1).first(MASTER);
  await obj('PrizeCode', { podium, amount: '$25.00', pin: '4821',
    link: 'https://picks.sample.example/prize/redeem' }, new Parse.ACL()).save(null, MASTER);
  await saveAll([obj('WeekTiebreaker', { week: 1, answer: 44 }), obj('WeekTiebreaker', { week: 2, answer: 43 })]);

  const colours = { field_goal: [200, 40, 40], touchdown: [40, 160, 60], touchback: [40, 80, 200] };
  for (const [adUnit, rgb] of Object.entries(colours)) {
    const asset = await new Parse.File(`${adUnit}.png`, { base64: solidPng(...rgb).toString('base64') }, 'image/png')
      .save(MASTER);
    await obj('AdCampaign', { name: `Sample ${adUnit} campaign`, adUnits: [adUnit], asset,
      destinationURL: `https://ads.sample.example/${adUnit}`, interstitial: adUnit === 'field_goal' }).save(null, MASTER);
  }

  const league = await obj('League', { leagueName: 'Office League', leagueOwner: alice }).save(null, MASTER);
  bob.addUnique('leagues', league);
  bob.set('league', league);
  await bob.save(null, MASTER);

  await saveAll(TEAMS.flatMap(([teamName, cityName, abbr], t) => [
    obj('TeamNews', { newsID: 1000 + t, source: 'Sample Sports Wire', articleURL: `https://news.sample.example/${abbr}/1000`,
      title: `${cityName} ${teamName} prepare for week 3`, content: `The ${teamName} held a full practice on Wednesday.`,
      teamAbbreviation: abbr, originalSource: 'Sample Daily', originalSourceURL: 'https://daily.sample.example',
      playerID: 20000 + t * 10, publishedAt: new Date(now - (t + 1) * HOUR),
      // Each story also names the next team and its quarterback.
      teamAbbreviation2: TEAMS[(t + 1) % 8][2], playerID2: 20000 + ((t + 1) % 8) * 10 }),
    obj('TeamPlayer', { playerID: 20000 + t * 10, teamAbbreviation: abbr, number: 12, fullName: `Sam Quarter${t}`,
      shortName: `S. Quarter${t}`, position: 'QB', positionCategory: 'OFF', status: 'Active', height: "6'3\"",
      weight: 220, age: 27, experience: '5', photoURL: `https://img.sample.example/players/${20000 + t * 10}.png`,
      currentStatus: 'Healthy' }),
    obj('TeamPlayer', { playerID: 20001 + t * 10, teamAbbreviation: abbr, number: 55, fullName: `Lee Backer${t}`,
      shortName: `L. Backer${t}`, position: 'LB', positionCategory: 'DEF', status: 'Active', height: "6'1\"",
      weight: 240, age: 29, experience: '7', currentStatus: 'Injured', injuryStatus: 'Questionable',
      injuryBodyPart: 'Knee', injuryStartDate: '2024-09-20', injuryNotes: 'Limited in practice' }),
  ]));
  await saveTeamStandings(teams, games);

  const leagues = await saveAll(['Riverside Branch', 'Ohio State', 'Great Lakes District', 'Tri-County Branch']
    .map((leagueName) => obj('League', { leagueName, leagueOwner: cesAdmin })));
  await saveAll([
    obj('CESBranch', { branchID: 101, name: 'Riverside', state: 'OH', district: 'Great Lakes',
      branchLeague: leagues[0], stateLeague: leagues[1], districtLeague: leagues[2] }),
    obj('CESBranch', { branchID: 102, name: 'Tri-County', state: 'OH', district: 'Great Lakes',
      branchLeague: leagues[3], stateLeague: leagues[1], districtLeague: leagues[2] }),
    obj('CESEmployee', { email: 'alice@sample.example', branchID: 101 }, new Parse.ACL()),
  ]);

  await Parse.Config.save({ cutoffOffsetMinutes: 60, termsLink: 'https://picks.sample.example/terms',
    enableStipulations: false, doubleWeeks: [3] });

  writeCurrentGames(games.filter((g) => g.get('week') === 3 && g.get('gameTime').getTime() <= now));
  console.log(`seeded ${teams.length} teams, ${games.length} games, ${picks.length} picks`);
}

function privateTo(user) {
  const acl = new Parse.ACL();
  acl.setReadAccess(user.id, true);
  acl.setWriteAccess(user.id, true);
  return acl;
}

// Team records computed from the finished games.
async function saveTeamStandings(teams, games) {
  const rows = teams.map((team, t) => {
    const r = { wins: 0, losses: 0, ties: 0, pointsFor: 0, pointsAgainst: 0 };
    games.filter((g) => g.get('gameIsFinished')).forEach((g) => {
      const home = g.get('homeTeam').id === team.id;
      if (!home && g.get('awayTeam').id !== team.id) return;
      const own = home ? g.get('homeScore') : g.get('awayScore');
      const other = home ? g.get('awayScore') : g.get('homeScore');
      r.pointsFor += own;
      r.pointsAgainst += other;
      r[own > other ? 'wins' : own < other ? 'losses' : 'ties']++;
    });
    return obj('TeamStanding', { teamAbbreviation: TEAMS[t][2], conference: TEAMS[t][4], division: TEAMS[t][5],
      ...r, touchdownsEarned: Math.floor(r.pointsFor / 7), divisionWins: r.wins, divisionLosses: r.losses,
      divisionTies: r.ties, divisionPlacement: 1 + (t % 2), conferenceWins: r.wins, conferenceLosses: r.losses,
      conferenceTies: r.ties });
  });
  await saveAll(rows);
}

function writeCurrentGames(liveGames) {
  const current = {};
  liveGames.forEach((g) => {
    current[g.id] = {
      homeTeamCode: g.get('homeTeam').get('abbreviation'), awayTeamCode: g.get('awayTeam').get('abbreviation'),
      clock: '08:42', quarter: '2nd', awayScore: 7, homeScore: 3, down: 2, yardsToGo: '6',
      unixStartTime: g.get('gameTime').getTime(), yardlineNumber: 34, yardlineSide: g.get('homeTeam').get('abbreviation'),
      possession: g.get('awayTeam').get('abbreviation'),
      latestPlays: { play1: 'Field goal is good from 41 yards', play2: 'Touchdown pass, 12 yards' },
    };
  });
  fs.writeFileSync(path.join(process.env.BACKEND_STATE, 'currentGames.json'), JSON.stringify(current, null, 2));
}

main().catch((e) => {
  console.error(e);
  process.exit(1);
});
