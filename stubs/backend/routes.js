// Stand-in for the app's backend, which cannot be had: plain REST routes (JSON bodies parsed by express.json()),
// mounted by server.js next to parse-server.
module.exports = (app) => {
  // REST routes that the app's Retrofit services call are added here
};
