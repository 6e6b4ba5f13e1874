#!/usr/bin/env python3
"""Dev tool: which files of src/pending/java compile beside src/main/java and stubs/.

  tools/triage.py [--only PATH...] [--rounds N]

Compiles src/main/java + stubs + the pending candidates with kotlinc (Compose and serialization plugins on)
and javac, drops every pending file that has an error, and repeats until what is left compiles. Writes
target/triage/ok.txt (pending files that compile) and target/triage/errors/<file>.txt (the errors each
dropped file had when first dropped). Needs ./build.sh to have run once (deps, R.java).
A pending file that declares a class (package + top-level name) that src/main/java or stubs/ already declares as a
class or top-level function is dropped before compiling. In a round with errors both in pending files and outside,
the pending ones are dropped first; errors in src/main/java or stubs/ with none left in pending files are printed
and stop the run.
"""
import os, re, subprocess, sys, glob, collections

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
M2 = os.path.expanduser('~/.m2/repository')
T = 'target/triage'
os.makedirs(T + '/errors', exist_ok=True)


def sh(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def classpath():
    cp = 'target/cp.txt'
    if not os.path.exists(cp) or os.path.getmtime(cp) < os.path.getmtime('android-deps.lock'):
        sh(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp, '-Dmdep.includeScope=compile'])
    return open(cp).read().strip()


def kotlin_compiler_cp():
    cp = 'target/kc-cp.txt'
    if not os.path.exists(cp):
        pom = 'target/kc-pom.xml'
        open(pom, 'w').write('<project><modelVersion>4.0.0</modelVersion><groupId>dev</groupId><artifactId>kc</artifactId>'
                             '<version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
                             '<artifactId>kotlin-compiler</artifactId><version>2.1.21</version></dependency>'
                             '<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-serialization-compiler-plugin'
                             '</artifactId><version>2.1.21</version></dependency></dependencies></project>')
        sh(['mvn', '-q', '-B', '-f', pom, 'dependency:build-classpath', '-Dmdep.outputFile=' + os.path.abspath(cp)])
    return open(cp).read().strip()


def files(d, ext):
    return sorted(glob.glob(d + '/**/*.' + ext, recursive=True))


PKG = re.compile(r'^package\s+([\w.`]+)', re.M)
KDECL = re.compile(r'^(?:@\w+(?:\([^)\n]*\))?\s+)*(?:(?:public|internal|private|protected|data|sealed|abstract|open|final|enum|'
                   r'annotation|inline|value|fun|expect|actual)\s+)*(?:class|interface|object|typealias)\s+`?(\w+)', re.M)
JDECL = re.compile(r'^(?:@\w+(?:\([^)\n]*\))?\s+)*(?:(?:public|private|protected|static|final|abstract|sealed|non-sealed|strictfp)\s+)*'
                   r'(?:class|interface|enum|record|@interface)\s+(\w+)', re.M)
KFUN = re.compile(r'^(?:@\w+(?:\([^)\n]*\))?\s+)*(?:(?:public|internal|private|inline|suspend)\s+)*fun\s+(?:<[^>\n]*>\s*)?(\w+)\s*\(', re.M)


def declared(f, funs=False):
    """The top-level classes (package.Name) that a source file declares (those at the start of a line); with funs,
    also its top-level Kotlin functions (a class of that name whose constructor matches conflicts with one)."""
    t = open(f, errors='replace').read()
    m = PKG.search(t)
    pkg = m.group(1).replace('`', '') + '.' if m else ''
    names = (KDECL if f.endswith('.kt') else JDECL).findall(t) + (KFUN.findall(t) if funs and f.endswith('.kt') else [])
    return [pkg + n for n in names]


KERR = re.compile(r'^(?:e: )?(?:file://)?([^:\s]+\.(?:kt|java)):(\d+):(\d+): error: (.*)$')
JERR = re.compile(r'^(/?[^:\s]+\.java):(\d+): error: (.*)$')


def run_kotlinc(kts, javas, cp, out):
    args = ['java', '-Xmx' + os.environ.get('KOTLINC_XMX', '6g'), '-Xss8m', '-cp', kotlin_compiler_cp(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
            '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xsuppress-version-warnings',
            '-Xplugin=' + M2 + '/local/kotlin/compose-compiler-plugin/2.1.21/compose-compiler-plugin-2.1.21.jar',
            '-Xplugin=' + M2 + '/org/jetbrains/kotlin/kotlin-serialization-compiler-plugin/2.1.21/kotlin-serialization-compiler-plugin-2.1.21.jar',
            '-cp', cp, '-d', out]
    argf = T + '/kargs.txt'
    open(argf, 'w').write('\n'.join(os.path.abspath(f) for f in kts + javas))
    r = sh(args + ['@' + argf])
    errs = collections.defaultdict(list)
    for line in (r.stdout + r.stderr).splitlines():
        m = KERR.match(line)
        if m:
            errs[os.path.relpath(m.group(1))].append(line)
    if r.returncode != 0 and not errs:
        print((r.stdout + r.stderr)[-4000:])
        sys.exit('kotlinc failed without file errors')
    return errs


def run_javac(javas, cp, kout, out):
    argf = T + '/jargs.txt'
    open(argf, 'w').write('\n'.join(os.path.abspath(f) for f in javas))
    r = sh(['javac', '-J-Xmx4g', '-d', out, '-cp', cp + ':' + kout, '-proc:none', '-nowarn', '-encoding', 'UTF-8',
            '-Xmaxerrs', '1000000', '-implicit:none', '-source', '17', '-target', '17', '@' + argf])
    errs = collections.defaultdict(list)
    last = None
    for line in (r.stdout + r.stderr).splitlines():
        m = JERR.match(line)
        if m:
            last = os.path.relpath(m.group(1))
            errs[last].append(line)
        elif last and line.strip().startswith(('symbol:', 'location:')):
            errs[last][-1] += ' ' + line.strip()
    if r.returncode != 0 and not errs:
        print((r.stdout + r.stderr)[-4000:])
        sys.exit('javac failed without file errors')
    return errs


def main():
    argv = sys.argv[1:]
    only = None
    if '--only' in argv:
        only = [os.path.relpath(p) for p in argv[argv.index('--only') + 1:]]
    cp = classpath()
    fixed_kt = files('src/main/java', 'kt') + files('stubs', 'kt')
    fixed_java = files('src/main/java', 'java') + files('stubs', 'java') + files('target/generated-sources/r', 'java')
    pend = only if only else files('src/pending/java', 'kt') + files('src/pending/java', 'java')
    cand = set(pend)
    first_err = {}
    held = {}
    for f in fixed_kt + fixed_java:
        for n in declared(f, funs=True):
            held.setdefault(n, f)
    for f in sorted(cand):
        dup = [n for n in declared(f) if n in held]
        if dup:
            first_err[f] = [f'{f}:1:1: error: redeclares `{dup[0]}`, which {held[dup[0]]} holds']
            cand.discard(f)
    if first_err:
        print(f'dropped {len(first_err)} redeclaring a class of src/main/java or stubs, {len(cand)} left', flush=True)
    kout, jout = T + '/kclasses', T + '/jclasses'
    rnd = 0
    while True:
        rnd += 1
        kts = fixed_kt + sorted(p for p in cand if p.endswith('.kt'))
        javas = fixed_java + sorted(p for p in cand if p.endswith('.java'))
        sh(['rm', '-rf', kout, jout])
        errs = run_kotlinc(kts, javas, cp, kout)
        bad_fixed = [f for f in errs if not f.startswith('src/pending/')]
        bad = [f for f in errs if f in cand]
        if bad_fixed and not bad:
            for f in bad_fixed:
                print('\n'.join(errs[f][:20]))
            sys.exit('errors outside src/pending (above)')
        if bad:
            for f in bad:
                first_err.setdefault(f, errs[f])
                cand.discard(f)
            print(f'round {rnd}: kotlinc dropped {len(bad)}, {len(cand)} left'
                  + (f' ({len(bad_fixed)} files outside src/pending had errors too)' if bad_fixed else ''), flush=True)
            continue
        errs = run_javac(javas, cp, kout, jout)
        bad_fixed = [f for f in errs if not f.startswith('src/pending/')]
        bad = [f for f in errs if f in cand]
        if bad_fixed and not bad:
            for f in bad_fixed:
                print('\n'.join(errs[f][:20]))
            sys.exit('javac errors outside src/pending (above)')
        if bad:
            for f in bad:
                first_err.setdefault(f, errs[f])
                cand.discard(f)
            print(f'round {rnd}: javac dropped {len(bad)}, {len(cand)} left'
                  + (f' ({len(bad_fixed)} files outside src/pending had errors too)' if bad_fixed else ''), flush=True)
            continue
        break
    open(T + '/ok.txt', 'w').write(''.join(p + '\n' for p in sorted(cand)))
    for f, e in first_err.items():
        p = T + '/errors/' + f.replace('/', '__') + '.txt'
        open(p, 'w').write('\n'.join(e) + '\n')
    print(f'{len(cand)} of {len(pend)} pending files compile: {T}/ok.txt; errors of the rest in {T}/errors/')


main()
