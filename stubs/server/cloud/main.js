// Stand-in for the app's Parse backend logic: the Cloud Code functions and triggers the app calls,
// computed from the stored classes, in the result shapes the app's callers parse.
const MASTER = { useMasterKey: true };

const fail = (message) => {
  throw new Parse.Error(Parse.Error.SCRIPT_FAILED, message);
};
const requireUser = (request) => request.user || fail('a signed-in user is required');
const pointer = (className, id) => Parse.Object.extend(className).createWithoutData(id);
const userPointer = (id) => Parse.User.createWithoutData(id);
const getById = (className, id) => new Parse.Query(className).get(String(id || ''), MASTER);
const ownerACL = (user, publicRead) => {
  const acl = new Parse.ACL();
  acl.setReadAccess(user.id, true);
  acl.setWriteAccess(user.id, true);
  acl.setPublicReadAccess(publicRead);
  return acl;
};
const publicReadOwnerWrite = (user) => ownerACL(user, true);
const isMember = (user, league) => (user.get('leagues') || []).some((l) => l.id === league.id);

// Weeks, from the stored Game rows: the current week is the week of the earliest (by gameTime)
// unfinished game, or the last week when every game is finished; the results week is the latest
// week having a finished game (0 if none); the leaderboard shows the results week.
async function weekData() {
  const games = await new Parse.Query('Game').select('week', 'gameTime', 'gameIsFinished')
    .ascending('gameTime').limit(10000).find(MASTER);
  const open = games.find((g) => !g.get('gameIsFinished'));
  const finishedWeeks = games.filter((g) => g.get('gameIsFinished')).map((g) => g.get('week'));
  const lastWeek = games.length ? Math.max(...games.map((g) => g.get('week'))) : 0;
  const current = open ? open.get('week') : lastWeek;
  const results = finishedWeeks.length ? Math.max(...finishedWeeks) : 0;
  return { current, results };
}

async function currentWeekGames() {
  const { current } = await weekData();
  return new Parse.Query('Game').equalTo('week', current).limit(1000).find(MASTER);
}

Parse.Cloud.define('getCurrentWeekData', async () => {
  const { current, results } = await weekData();
  return { weekNumber: current, currentWeekNumber: current, resultsWeekNumber: results, leaderboardWeekNumber: results };
});

// Rank among the week's rows of verified users, in leaderboard order (totalCorrect, points,
// createdAt, all descending); -1 when the row is not ranked.
Parse.Cloud.define('getPlaceNumberForStandings', async (request) => {
  const row = await getById('Standings', request.params.standings);
  const verified = new Parse.Query(Parse.User).equalTo('emailVerified', true);
  const rows = await new Parse.Query('Standings').equalTo('week', row.get('week'))
    .matchesQuery('owner', verified).descending('totalCorrect').addDescending('points')
    .addDescending('createdAt').select('objectId').limit(10000).find(MASTER);
  const index = rows.findIndex((r) => r.id === row.id);
  return index < 0 ? -1 : index + 1;
});

// Parse Config key doubleWeeks: the week numbers that pay a double prize.
Parse.Cloud.define('isDoubleWeek', async () => {
  const config = await Parse.Config.get(MASTER);
  const { current } = await weekData();
  return { currentWeekDouble: (config.get('doubleWeeks') || []).includes(current) };
});

Parse.Cloud.define('resendVerificationEmail', async (request) => {
  const email = request.params.email || fail('email is required');
  const user = await new Parse.Query(Parse.User).equalTo('email', email).first(MASTER);
  if (!user) fail(`no user with email ${email}`);
  if (user.get('emailVerified')) return 'already verified';
  await Parse.User.requestEmailVerification(email, MASTER);
  user.set('lastVerificationEmailSent', new Date());
  await user.save(null, MASTER);
  return 'sent';
});

// The prize code stored for the caller's latest podium entry.
Parse.Cloud.define('getCode', async (request) => {
  const user = requireUser(request);
  const podium = await new Parse.Query('Podium').equalTo('winner', user).descending('week').first(MASTER);
  const code = podium && await new Parse.Query('PrizeCode').equalTo('podium', podium).first(MASTER);
  if (!code) fail('no prize code for this user');
  return { amount: String(code.get('amount')), pin: String(code.get('pin')), link: String(code.get('link')) };
});

// Appended in order: on PostgreSQL addUnique does not keep the array's order, and the app makes
// the first league current.
async function joinLeagues(user, leagues) {
  user.set('leagues', (user.get('leagues') || []).concat(leagues.filter((l) => !isMember(user, l))));
  if (!user.get('league') && leagues.length) user.set('league', leagues[0]);
  await user.save(null, MASTER);
}

Parse.Cloud.define('joinLeague', async (request) => {
  const user = requireUser(request);
  const invite = await getById('Invite', request.params.invite);
  await joinLeagues(user, [invite.get('league')]);
  return 'joined';
});

Parse.Cloud.define('logAdEvents', async (request) => {
  const user = request.user;
  const rows = (request.params.events || []).map((e) => {
    const row = new Parse.Object('AdEvent');
    row.set({
      eventType: e.eventType,
      campaign: pointer('AdCampaign', e.campaignID),
      eventTime: new Date(Number(e.eventTime) * 1000),
      uuid: e.uuid,
      impressionCorrelationID: e.impressionCorrelationID,
    });
    if (user) row.set('user', user);
    row.setACL(new Parse.ACL());
    return row;
  });
  await Parse.Object.saveAll(rows, MASTER);
  return `${rows.length} events logged`;
});

// A campaign whose adUnits holds the requested unit, picked at random.
Parse.Cloud.define('loadAdInventory', async (request) => {
  const campaigns = await new Parse.Query('AdCampaign').containsAll('adUnits', [request.params.adUnit]).find(MASTER);
  if (!campaigns.length) throw new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, 'no campaign for this ad unit');
  return campaigns[Math.floor(Math.random() * campaigns.length)];
});

async function abbreviationsFor(teamIds) {
  const teams = await new Parse.Query('Team').containedIn('objectId', teamIds || []).find(MASTER);
  return teams.map((t) => t.get('abbreviation'));
}

const pick = (row, keys, convert) => {
  const out = {};
  keys.forEach((k) => {
    if (row.get(k) !== undefined && row.get(k) !== null) out[k] = convert(row.get(k));
  });
  return out;
};

const ago = (date) => {
  const minutes = Math.max(0, Math.round((Date.now() - date.getTime()) / 60000));
  if (minutes < 60) return `${minutes}m ago`;
  if (minutes < 1440) return `${Math.round(minutes / 60)}h ago`;
  return `${Math.round(minutes / 1440)}d ago`;
};

const NEWS_KEYS = ['newsID', 'source', 'articleURL', 'title', 'content', 'teamAbbreviation',
  'originalSource', 'originalSourceURL', 'playerID', 'playerID2', 'teamAbbreviation2'];

Parse.Cloud.define('teamNews', async (request) => {
  const abbrs = await abbreviationsFor(request.params.teamIds);
  const rows = await Parse.Query.or(
    new Parse.Query('TeamNews').containedIn('teamAbbreviation', abbrs),
    new Parse.Query('TeamNews').containedIn('teamAbbreviation2', abbrs),
  ).descending('publishedAt').limit(100).find(MASTER);
  return rows.map((r) => ({
    ...pick(r, NEWS_KEYS, (v) => v),
    date: r.get('publishedAt').toISOString(),
    ago: ago(r.get('publishedAt')),
  }));
});

const PLAYER_KEYS = ['playerID', 'teamAbbreviation', 'number', 'fullName', 'position', 'status',
  'height', 'weight', 'positionCategory', 'age', 'experience', 'photoURL', 'shortName', 'currentStatus',
  'injuryStatus', 'injuryBodyPart', 'injuryStartDate', 'injuryNotes'];

Parse.Cloud.define('playerInfo', async (request) => {
  const abbrs = await abbreviationsFor(request.params.teamIds);
  const rows = await new Parse.Query('TeamPlayer').containedIn('teamAbbreviation', abbrs)
    .ascending('number').limit(1000).find(MASTER);
  return rows.map((r) => pick(r, PLAYER_KEYS, (v) => v));
});

const STANDING_KEYS = ['teamAbbreviation', 'conference', 'division', 'wins', 'losses', 'ties',
  'pointsFor', 'pointsAgainst', 'touchdownsEarned', 'divisionWins', 'divisionLosses', 'divisionTies',
  'divisionPlacement', 'conferenceWins', 'conferenceLosses', 'conferenceTies'];

Parse.Cloud.define('teamStandings', async (request) => {
  const abbrs = await abbreviationsFor(request.params.teamIds);
  const rows = await new Parse.Query('TeamStanding').containedIn('teamAbbreviation', abbrs).find(MASTER);
  return rows.map((r) => pick(r, STANDING_KEYS, String));
});

// Sessions are left alone: the app logs out (revoking its own) while this runs.
Parse.Cloud.define('deleteUserAccount', async (request) => {
  const user = requireUser(request);
  for (const [className, key] of [['Pick', 'owner'], ['Standings', 'owner'], ['Invite', 'fromUser'],
    ['ChatMessage', 'sender'], ['League', 'leagueOwner']]) {
    const rows = await new Parse.Query(className).equalTo(key, user).limit(10000).find(MASTER);
    await Parse.Object.destroyAll(rows, MASTER);
  }
  await user.destroy(MASTER);
  return { deleted: true };
});

async function memberLeague(request, leagueId) {
  const user = requireUser(request);
  const league = await getById('League', leagueId);
  if (!isMember(user, league) && league.get('leagueOwner')?.id !== user.id) fail('not a member of this league');
  return league;
}

Parse.Cloud.define('generateLeagueInvite', async (request) => {
  const league = await memberLeague(request, request.params.league);
  const invite = new Parse.Object('Invite');
  invite.set({ league, fromUser: request.user });
  invite.setACL(publicReadOwnerWrite(request.user));
  await invite.save(null, MASTER);
  return { invite };
});

Parse.Cloud.define('generateDynamicLinkForInvite', async (request) => {
  const invite = await getById('Invite', request.params.invite);
  return `https://picks.sample.example/invite?code=${invite.id}`;
});

async function leaveLeague(user, league) {
  user.remove('leagues', league);
  if (user.get('league')?.id === league.id) user.unset('league');
  await user.save(null, MASTER);
}

Parse.Cloud.define('kickFromLeague', async (request) => {
  const user = requireUser(request);
  const league = await getById('League', request.params.league);
  if (league.get('leagueOwner')?.id !== user.id) fail('only the league owner can remove members');
  await leaveLeague(await getById('_User', request.params.kickUser), league);
  return 'kicked';
});

Parse.Cloud.define('exitLeague', async (request) => {
  const user = requireUser(request);
  await leaveLeague(user, await getById('League', request.params.league));
  return user;
});

// Members' picks for games whose pick cutoff (gameTime - cutoffOffsetMinutes) has passed.
Parse.Cloud.define('getPicksForLeague', async (request) => {
  const league = await memberLeague(request, request.params.forLeague);
  const config = await Parse.Config.get(MASTER);
  const cutoff = new Date(Date.now() + (config.get('cutoffOffsetMinutes') || 0) * 60000);
  const members = new Parse.Query(Parse.User).equalTo('leagues', league);
  const lockedGames = new Parse.Query('Game').lessThanOrEqualTo('gameTime', cutoff);
  return new Parse.Query('Pick').matchesQuery('owner', members).matchesQuery('game', lockedGames)
    .include(['game', 'pickedTeam', 'owner']).limit(10000).find(MASTER);
});

Parse.Cloud.define('loadMessages', async (request) => {
  const league = await memberLeague(request, request.params.league);
  return new Parse.Query('ChatMessage').equalTo('league', league).descending('createdAt')
    .include(['sender', 'league', 'league.leagueOwner']).limit(200).find(MASTER);
});

// Messages are read through loadMessages, which checks membership; the row itself is the sender's.
Parse.Cloud.define('postMessage', async (request) => {
  const league = await memberLeague(request, request.params.league);
  const message = new Parse.Object('ChatMessage');
  message.set({ league, sender: request.user, messageBody: String(request.params.message || '') });
  message.setACL(ownerACL(request.user, false));
  return message.save(null, MASTER);
});

Parse.Cloud.define('logMessagesSeen', async (request) => {
  const league = await memberLeague(request, request.params.league);
  const seen = await new Parse.Query('MessagesSeen').equalTo('user', request.user).equalTo('league', league)
    .first(MASTER) || new Parse.Object('MessagesSeen', { user: request.user, league });
  seen.set('seenAt', new Date());
  seen.setACL(ownerACL(request.user, false));
  await seen.save(null, MASTER);
  return 'logged';
});

Parse.Cloud.define('deleteMessage', async (request) => {
  const user = requireUser(request);
  const message = await new Parse.Query('ChatMessage').include('league').get(request.params.message, MASTER);
  if (message.get('sender')?.id !== user.id && message.get('league')?.get('leagueOwner')?.id !== user.id) {
    fail('only the sender or the league owner can delete a message');
  }
  await message.destroy(MASTER);
  return 'deleted';
});

const branchMap = (b) => ({
  branchID: String(b.get('branchID')), name: b.get('name'), state: b.get('state'), district: b.get('district'),
});

// CESEmployee rows map an e-mail address to its home branch.
Parse.Cloud.define('getLeaguesForUserEmail', async (request) => {
  const email = String(request.params.email || '').trim().toLowerCase();
  const employee = await new Parse.Query('CESEmployee').equalTo('email', email).first(MASTER);
  const branch = employee && await new Parse.Query('CESBranch').equalTo('branchID', employee.get('branchID')).first(MASTER);
  return branch ? { branch: branchMap(branch) } : {};
});

Parse.Cloud.define('getCESBranches', async (request) => {
  const text = String(request.params.searchQuery || '').replace(/[.*+?^${}()|[\]\\]/g, '\\$&');
  const rows = await Parse.Query.or(...['name', 'state', 'district']
    .map((key) => new Parse.Query('CESBranch').matches(key, text, 'i'))).ascending('name').limit(100).find(MASTER);
  return rows.map(branchMap);
});

const BRANCH_LEAGUES = ['branchLeague', 'stateLeague', 'districtLeague'];

Parse.Cloud.define('getLeaguesForCESBranch', async (request) => {
  const branch = await new Parse.Query('CESBranch').equalTo('branchID', Number(request.params.branchID))
    .include(BRANCH_LEAGUES).first(MASTER);
  if (!branch) fail('unknown branch');
  const result = { branch: branchMap(branch) };
  BRANCH_LEAGUES.forEach((key) => {
    if (branch.get(key)) result[key] = branch.get(key);
  });
  return result;
});

// Only leagues linked from a CES branch can be joined this way.
Parse.Cloud.define('joinCESLeagues', async (request) => {
  const user = requireUser(request);
  const ids = request.params.leagueIDs || [];
  const leagues = await new Parse.Query('League').containedIn('objectId', ids).find(MASTER);
  const linked = await Parse.Query.or(...BRANCH_LEAGUES
    .map((key) => new Parse.Query('CESBranch').containedIn(key, leagues))).limit(1000).find(MASTER);
  const allowed = new Set(linked.flatMap((b) => BRANCH_LEAGUES.map((key) => b.get(key)?.id)));
  if (leagues.length !== ids.length || leagues.some((l) => !allowed.has(l.id))) fail('not a CES league');
  await joinLeagues(user, leagues);
  return 'joined';
});

Parse.Cloud.define('getCompletedPicksForOtherUser', async (request) => {
  requireUser(request);
  const finished = new Parse.Query('Game').equalTo('gameIsFinished', true);
  return new Parse.Query('Pick').equalTo('owner', userPointer(request.params.forUser))
    .matchesQuery('game', finished).include(['game', 'game.homeTeam', 'game.awayTeam', 'pickedTeam'])
    .limit(10000).find(MASTER);
});

Parse.Cloud.define('getTiebreakerCorrectAnswer', async (request) => {
  const row = await new Parse.Query('WeekTiebreaker').equalTo('week', Number(request.params.weekNumber)).first(MASTER);
  return row ? { tiebreakerAnswer: row.get('answer') } : {};
});

Parse.Cloud.define('setTiebreakerForThisWeek', async (request) => {
  const user = requireUser(request);
  const tiebreaker = parseInt(request.params.tiebreaker, 10);
  if (Number.isNaN(tiebreaker)) fail('tiebreaker must be a number');
  const { current } = await weekData();
  let row = await new Parse.Query('Standings').equalTo('owner', user).equalTo('week', current).first(MASTER);
  if (!row) {
    row = new Parse.Object('Standings', { owner: user, week: current, points: 0, totalCorrect: 0 });
    row.setACL(publicReadOwnerWrite(user));
  }
  const weekGames = new Parse.Query('Game').equalTo('week', current);
  const picks = await new Parse.Query('Pick').equalTo('owner', user).matchesQuery('game', weekGames).count(MASTER);
  row.set({ tiebreaker, picksThisWeek: picks });
  await row.save(null, MASTER);
  return 'saved';
});

// League rows: public read, owner write; the owner becomes a member on create.
Parse.Cloud.beforeSave('League', (request) => {
  const league = request.object;
  if (!request.original) {
    const owner = league.get('leagueOwner') || request.user;
    if (owner) {
      league.set('leagueOwner', owner);
      league.setACL(publicReadOwnerWrite(owner));
    }
  }
});

Parse.Cloud.afterSave('League', async (request) => {
  if (request.original) return;
  const owner = request.object.get('leagueOwner');
  if (owner) await joinLeagues(await getById('_User', owner.id), [request.object]);
});

Parse.Cloud.afterDelete('League', async (request) => {
  const members = await new Parse.Query(Parse.User).equalTo('leagues', request.object).limit(10000).find(MASTER);
  for (const member of members) await leaveLeague(member, request.object);
});

// Picks are readable by their owner only (the app's week-picks query has no owner filter).
Parse.Cloud.beforeSave('Pick', (request) => {
  const pickRow = request.object;
  if (!request.master && request.user) pickRow.set('owner', request.user);
  if (pickRow.get('owner')) pickRow.setACL(ownerACL(pickRow.get('owner'), false));
});

// Standings of other users are read by league and profile screens.
Parse.Cloud.beforeSave('Standings', (request) => {
  const owner = request.object.get('owner');
  if (owner && !request.original) request.object.setACL(publicReadOwnerWrite(owner));
});

async function saveStanding(owner, week, fields) {
  const row = await new Parse.Query('Standings').equalTo('owner', owner).equalTo('week', week).first(MASTER)
    || new Parse.Object('Standings', { owner, week });
  row.set(fields);
  return row.save(null, MASTER);
}

const sum = (rows, key) => rows.reduce((total, row) => total + (row.get(key) || 0), 0);

// A score feed finishes a game by a master-key update. The week's Standings are then scored from
// the picks by the app's rule (WeekResultsPresenter: a correct pick earns the game's higher score,
// a tied game counts as won), keeping each tiebreaker; the season rows (week -1) are the sums over
// the weeks; once every game of the week is finished, its Podium holds the top three by points.
Parse.Cloud.afterSave('Game', async (request) => {
  if (!request.object.get('gameIsFinished')) return;
  const week = request.object.get('week');
  const games = await new Parse.Query('Game').equalTo('week', week).limit(1000).find(MASTER);
  const picks = await new Parse.Query('Pick').containedIn('game', games).limit(10000).find(MASTER);
  const byOwner = new Map();
  picks.forEach((p) => byOwner.set(p.get('owner').id, (byOwner.get(p.get('owner').id) || []).concat(p)));
  const scored = [];
  for (const [ownerId, own] of byOwner) {
    let points = 0;
    let totalCorrect = 0;
    own.forEach((p) => {
      const game = games.find((g) => g.id === p.get('game').id);
      const home = game.get('homeScore') || 0;
      const away = game.get('awayScore') || 0;
      const winner = home > away ? game.get('homeTeam') : home < away ? game.get('awayTeam') : p.get('pickedTeam');
      if (!game.get('gameIsFinished') || winner.id !== p.get('pickedTeam').id) return;
      points += Math.max(home, away);
      if (Math.max(home, away) > 0) totalCorrect++;
    });
    const owner = userPointer(ownerId);
    scored.push(await saveStanding(owner, week, { points, totalCorrect, picksThisWeek: own.length }));
    const weeks = await new Parse.Query('Standings').equalTo('owner', owner).greaterThan('week', 0)
      .limit(1000).find(MASTER);
    await saveStanding(owner, -1, { points: sum(weeks, 'points'), totalCorrect: sum(weeks, 'totalCorrect'),
      picksThisWeek: sum(weeks, 'picksThisWeek') });
  }
  if (!games.every((g) => g.get('gameIsFinished'))) return;
  const top = scored.sort((a, b) => b.get('points') - a.get('points')
    || b.get('totalCorrect') - a.get('totalCorrect')).slice(0, 3);
  const podiums = await new Parse.Query('Podium').equalTo('week', week).find(MASTER);
  await Parse.Object.destroyAll(podiums.filter((p) => p.get('place') > top.length), MASTER);
  await Parse.Object.saveAll(top.map((standings, i) => {
    const row = podiums.find((p) => p.get('place') === i + 1) || new Parse.Object('Podium', { week, place: i + 1 });
    row.set({ winner: standings.get('owner'), standings });
    row.setACL(new Parse.ACL());
    row.getACL().setPublicReadAccess(true);
    return row;
  }), MASTER);
});
