// Runs until stopped.
while (true) {
}
