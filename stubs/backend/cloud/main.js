// Stand-in for the app's backend, which cannot be had: the Parse cloud functions that the app calls,
// loaded by parse-server from server.js. Each one computes from the stored data (no canned answers).
require('./abtest');
require('./accounting');
