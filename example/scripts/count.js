// Counts to the number given as the arguments, sending each step to the page; its value is the sum.
var sum = 0;
for (var i = 1; i <= Number(arguments); i++) {
    sum += i;
    callback({step: i, vueData: vueData});
}
sum;
