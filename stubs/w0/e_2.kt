// w0.e_2: a shrunk library class that no map identifies (its one reference is the cast in StateSetterAction's
// kind 19, a getter that no first-commit caller builds); an empty type so that cast compiles. No members are called.
package w0

interface e_2
