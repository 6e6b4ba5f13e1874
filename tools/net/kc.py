#!/usr/bin/env python3
"""Dev tool (net helper): kotlinc over src/main + stubs + the given pending files, all errors printed
(no dropping). tools/net/kc.py FILE_OR_DIR..."""
import os, sys, glob, subprocess
sys.path.insert(0, os.path.join(os.path.dirname(__file__), '..'))
ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
os.chdir(ROOT)
M2 = os.path.expanduser('~/.m2/repository')
cp = open('target/cp.txt').read().strip()
kcp = open('target/kc-cp.txt').read().strip()
def files(d, ext): return sorted(glob.glob(d + '/**/*.' + ext, recursive=True))
extra = []
for a in sys.argv[1:]:
    extra += files(a, 'kt') + files(a, 'java') if os.path.isdir(a) else [a]
kts = files('src/main/java', 'kt') + files('stubs', 'kt') + [f for f in extra if f.endswith('.kt')]
javas = files('src/main/java', 'java') + files('stubs', 'java') + files('target/generated-sources/r', 'java') + [f for f in extra if f.endswith('.java')]
os.makedirs('target/netkc', exist_ok=True)
open('target/netkc/args.txt', 'w').write('\n'.join(os.path.abspath(f) for f in kts + javas))
r = subprocess.run(['java', '-Xmx6g', '-Xss8m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                    '-jvm-target', '17', '-nowarn', '-Xsuppress-version-warnings',
                    '-Xplugin=' + M2 + '/local/kotlin/compose-compiler-plugin/2.1.21/compose-compiler-plugin-2.1.21.jar',
                    '-Xplugin=' + M2 + '/org/jetbrains/kotlin/kotlin-serialization-compiler-plugin/2.1.21/kotlin-serialization-compiler-plugin-2.1.21.jar',
                    '-cp', cp, '-d', 'target/netkc/out', '@target/netkc/args.txt'], capture_output=True, text=True)
out = (r.stdout + r.stderr).replace('file://' + ROOT + '/', '')
print('\n'.join(l for l in out.splitlines() if 'error' in l or not l.startswith('w')))
print('rc', r.returncode)
