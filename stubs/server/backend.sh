#!/usr/bin/env bash
# Stand-in for the app's Parse backend: starts/stops PostgreSQL 15 and parse-server (HTTPS, port
# 1337) with state in $PROJECT/target/backend. Usage: backend.sh start|stop|seed
set -euo pipefail

HERE="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
PROJECT="$(cd "$HERE/../.." && pwd)"
STATE="$PROJECT/target/backend"
PGBIN=/usr/lib/postgresql/15/bin
PGDATA="$STATE/pg"
PGPORT=5433
DB_PASSWORD=picks-db-password
export DATABASE_URI="postgres://postgres:$DB_PASSWORD@127.0.0.1:$PGPORT/picks"
export BACKEND_STATE="$STATE"
export NODE_EXTRA_CA_CERTS="$STATE/server.crt"
HEALTH="https://localhost:1337/parse/health"

as_postgres() { runuser -u postgres -- "$@"; }

start_db() {
  local new=0
  mkdir -p "$STATE"
  if [ ! -f "$PGDATA/PG_VERSION" ]; then
    mkdir -p "$PGDATA"
    chown postgres: "$PGDATA"
    chmod 700 "$PGDATA"
    echo "$DB_PASSWORD" > "$STATE/pgpass"
    chown postgres: "$STATE/pgpass"
    as_postgres "$PGBIN/initdb" -D "$PGDATA" -U postgres --pwfile="$STATE/pgpass" \
      --auth-local=peer --auth-host=scram-sha-256 > "$STATE/initdb.log"
    rm -f "$STATE/pgpass"
    new=1
  fi
  if ! as_postgres "$PGBIN/pg_ctl" -D "$PGDATA" status > /dev/null 2>&1; then
    touch "$STATE/postgres.log"
    chown postgres: "$STATE/postgres.log"
    as_postgres "$PGBIN/pg_ctl" -D "$PGDATA" -l "$STATE/postgres.log" -w \
      -o "-p $PGPORT -c listen_addresses=127.0.0.1 -k $PGDATA" start > /dev/null
  fi
  if [ "$new" = 1 ]; then
    as_postgres "$PGBIN/createdb" -h "$PGDATA" -p "$PGPORT" picks
  fi
  echo "$new"
}

make_cert() {
  [ -f "$STATE/server.crt" ] && [ -f "$STATE/truststore.p12" ] && return 0
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj "/CN=api.sample.example" \
    -addext "subjectAltName=DNS:api.sample.example,DNS:localhost" \
    -keyout "$STATE/server.key" -out "$STATE/server.crt" 2> "$STATE/openssl.log"
  rm -f "$STATE/truststore.p12"
  keytool -importcert -noprompt -alias parse-server -storetype PKCS12 -storepass changeit \
    -file "$STATE/server.crt" -keystore "$STATE/truststore.p12" > /dev/null 2>&1
  printf '127.0.0.1 api.sample.example\n127.0.0.1 localhost\n' > "$STATE/hosts"
}

server_up() { curl -sf --cacert "$STATE/server.crt" "$HEALTH" > /dev/null 2>&1; }

start_server() {
  if [ -f "$STATE/server.pid" ] && kill -0 "$(cat "$STATE/server.pid")" 2> /dev/null; then
    return 0
  fi
  nohup node "$HERE/index.js" >> "$STATE/server.log" 2>&1 &
  echo $! > "$STATE/server.pid"
  for _ in $(seq 1 120); do
    server_up && return 0
    kill -0 "$(cat "$STATE/server.pid")" 2> /dev/null || break
    sleep 0.5
  done
  echo "parse-server did not start; see $STATE/server.log" >&2
  tail -20 "$STATE/server.log" >&2
  exit 1
}

seed() { node "$HERE/seed.js" >> "$STATE/seed.log" 2>&1 || { tail -20 "$STATE/seed.log" >&2; exit 1; }; }

case "${1:-}" in
  start)
    [ -d "$HERE/node_modules/parse-server" ] || (cd "$HERE" && npm ci --no-audit --no-fund > /dev/null)
    new="$(start_db)"
    make_cert
    start_server
    [ "$new" = 1 ] && seed
    echo "backend up: $HEALTH (state in $STATE)"
    ;;
  seed)
    seed
    ;;
  stop)
    if [ -f "$STATE/server.pid" ]; then
      pid="$(cat "$STATE/server.pid")"
      if kill "$pid" 2> /dev/null; then
        while kill -0 "$pid" 2> /dev/null; do sleep 0.2; done
      fi
      rm -f "$STATE/server.pid"
    fi
    if [ -f "$PGDATA/PG_VERSION" ] && as_postgres "$PGBIN/pg_ctl" -D "$PGDATA" status > /dev/null 2>&1; then
      as_postgres "$PGBIN/pg_ctl" -D "$PGDATA" -m fast -w stop > /dev/null
    fi
    echo "backend stopped"
    ;;
  *)
    echo "usage: $0 start|stop|seed" >&2
    exit 2
    ;;
esac
