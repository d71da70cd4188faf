#!/bin/bash
# Stand-in for the app's backend, which cannot be had: starts it (idempotent).
# Needs the Debian packages postgresql (15) and postgresql-15-postgis-3 (installed by .ci/run, not here);
# installs node modules (npm ci) if missing, starts PostgreSQL 15, creates role/database jobs with PostGIS,
# starts server.js in the background (log: server.log) and waits until /parse/health says ok. JOBS_BACKEND_PORT and
# JOBS_BACKEND_DB (default 1337, jobs) run a second copy beside the first.
set -euo pipefail
cd "$(dirname "$0")"

PORT=${JOBS_BACKEND_PORT:-1337}
DB=${JOBS_BACKEND_DB:-jobs}
HEALTH=http://127.0.0.1:$PORT/parse/health

answers() { curl -s --max-time 2 "$HEALTH" >/dev/null 2>&1; }
healthy() { curl -s --max-time 2 "$HEALTH" 2>/dev/null | grep -q '"status":"ok"'; }
as_postgres() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else sudo -u postgres "$@"; fi; }
psql_pg() { as_postgres env PGOPTIONS='-c client_min_messages=warning' psql -X -q -v ON_ERROR_STOP=1 "$@"; }

[ -d node_modules ] || npm ci --no-audit --no-fund

pg_ctlcluster 15 main status >/dev/null 2>&1 || pg_ctlcluster 15 main start
for _ in $(seq 30); do as_postgres pg_isready -q -h 127.0.0.1 -p 5432 && break; sleep 1; done

if [ "$(psql_pg -tAc "SELECT 1 FROM pg_roles WHERE rolname='jobs'")" != 1 ]; then
  psql_pg -c "CREATE ROLE jobs LOGIN PASSWORD 'jobs'"
fi
if [ "$(psql_pg -tAc "SELECT 1 FROM pg_database WHERE datname='$DB'")" != 1 ]; then
  psql_pg -c "CREATE DATABASE $DB OWNER jobs"
fi
psql_pg -d "$DB" -c "CREATE EXTENSION IF NOT EXISTS postgis"

if ! answers; then
  setsid nohup node server.js >>server.log 2>&1 </dev/null &
fi

for _ in $(seq 60); do
  if healthy; then echo "backend running: $HEALTH"; exit 0; fi
  sleep 1
done
echo "backend did not answer on $HEALTH within 60 s; see $(pwd)/server.log" >&2
exit 1
