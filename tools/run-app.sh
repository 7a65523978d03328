#!/usr/bin/env bash
# The start command: starts the backend (stubs/server) with its sample season, then launches the
# app under Robolectric from its launcher activity and follows the screens it starts. Each screen's
# visible texts and a PNG land in target/app-run/. Usage: tools/run-app.sh [user [password]]
# (a seeded user is e.g. alice / password1; without one the app starts signed out).
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/server/backend.sh start
args=()
[ $# -ge 1 ] && args+=("-Dapp.user=$1" "-Dapp.password=${2:-password1}")
rm -rf target/app-run
mvn -B -ntp test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false "${args[@]}"
ls target/app-run
