#!/usr/bin/env python3
"""Recomputes the exclude list of pom.xml (a maintenance step, not run by the build).
Usage: python3 build/update-excludes.py [REPO] [--keep] [--dry]
  REPO defaults to cwd. Needs `mvn -o -q generate-sources` run once in REPO (aars, R, res).
  Starts from ALL sources of src/main/java (or, with --keep, from the current excludes),
  compiles Kotlin (kotlinc) then Java (javac) and excludes each file with an error,
  until everything left compiles. Writes the list into pom.xml (unless --dry).
  Writes the errors of each excluded file into /tmp/fixpoint-<repo>-<pid>/errors/<path with __>.txt; --dry: only report.
"""
import os, re, subprocess, sys, glob, shutil, collections
args = [a for a in sys.argv[1:] if not a.startswith('--')]
repo = os.path.abspath(args[0] if args else '.')
keep = '--keep' in sys.argv
dry = '--dry' in sys.argv
src = os.path.join(repo, 'src/main/java')
work = '/tmp/fixpoint-%s-%d' % (os.path.basename(repo), os.getpid())
shutil.rmtree(work, ignore_errors=True); os.makedirs(work + '/errors')
M2 = os.path.expanduser('~/.m2/repository')
cp_file = work + '/cp.txt'
subprocess.run(['mvn', '-o', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp_file, '-Dmdep.includeScope=compile'], cwd=repo, check=True, stdout=subprocess.DEVNULL)
cp = open(cp_file).read().strip() + ':' + os.path.join(repo, 'target/classes-aar')
# AAR classes: prepare.py unpacks them into target/classes; copy them once into target/classes-aar (no app classes)
aar_classes = os.path.join(repo, 'target/classes-aar')
if not os.path.isdir(aar_classes):
    os.makedirs(aar_classes)
    import zipfile
    for d in glob.glob(os.path.join(repo, 'target/aar/*')):
        for jar in [os.path.join(d, 'classes.jar')] + glob.glob(d + '/libs/*.jar'):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for e in z.namelist():
                        if e.endswith('.class') and not e.startswith('META-INF/'):
                            z.extract(e, aar_classes)
kjars = [M2 + '/org/jetbrains/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar',
         M2 + '/org/jetbrains/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar',
         M2 + '/org/jetbrains/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar',
         M2 + '/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
         M2 + '/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
         M2 + '/org/jetbrains/annotations/13.0/annotations-13.0.jar',
         M2 + '/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar']
HAND_R = re.compile(r'(^|/)R(\$\w+)?\.java$')
def all_sources(root):
    out = []
    for r, _, fs in os.walk(root):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                out.append(os.path.relpath(os.path.join(r, f), root))
    return sorted(out)
files = all_sources(src)
pom = open(os.path.join(repo, 'pom.xml')).read()
block = re.search(r'<!-- EXCLUDES BEGIN -->(.*?)<!-- EXCLUDES END -->', pom, re.S)
current = set(re.findall(r'<exclude>([^<]+)</exclude>', block.group(1)))
excluded = set(f for f in files if HAND_R.search(f))
if keep:
    excluded |= current
extra = [os.path.join(repo, 'target/generated-sources/r'), os.path.join(repo, 'stubs/src/main/java')]
extra_files = [p for d in extra if os.path.isdir(d) for p in (os.path.join(d, f) for f in all_sources(d))]
err_re0 = re.compile(r'^([^:\n ]+\.(?:java|kt)):(\d+)(?::\d+)?: error: (.*)$', re.M)
class _E:
    def findall(self, text):
        return [(os.path.normpath(os.path.join(repo, p)), l, m) for p, l, m in err_re0.findall(text)]
err_re = _E()
def record(errors):
    by = collections.defaultdict(list)
    for path, line, msg in errors:
        by[path].append('%s: %s' % (line, msg))
    for path, msgs in by.items():
        if path.startswith(src):
            rel = os.path.relpath(path, src)
            open(os.path.join(work, 'errors', rel.replace('/', '__') + '.txt'), 'w').write('\n'.join(msgs) + '\n')
def bad(errors, what):
    outside = set(p for p, _, _ in errors if not p.startswith(src + '/'))
    if outside:
        print('errors outside src/main/java (%s):' % what, file=sys.stderr)
        for p, l, m in errors:
            if p in outside:
                print('  %s:%s: %s' % (p, l, m), file=sys.stderr)
        sys.exit(2)
    return set(os.path.relpath(p, src) for p, _, _ in errors)
rnd = 0
while True:
    rnd += 1
    inc = [f for f in files if f not in excluded]
    kts = [os.path.join(src, f) for f in inc if f.endswith('.kt')]
    javas = [os.path.join(src, f) for f in inc if f.endswith('.java')] + [p for p in extra_files if p.endswith('.java')]
    kout = work + '/kout'; shutil.rmtree(kout, ignore_errors=True); os.makedirs(kout)
    stub_kts = [p for p in extra_files if p.endswith('.kt')]
    if kts or stub_kts:
        listfile = work + '/kargs.txt'
        open(listfile, 'w').write('\n'.join(kts + stub_kts + javas))
        r = subprocess.run(['java', '-Xmx2500m', '-cp', ':'.join(kjars), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                            '-d', kout, '-cp', cp, '-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn', '@' + listfile],
                           capture_output=True, text=True, cwd=repo)
        errs = err_re.findall(r.stdout + r.stderr)
        if r.returncode != 0 and not errs:
            print(r.stdout[-3000:], r.stderr[-3000:]); sys.exit(3)
        if errs:
            record(errs)
            new = bad(errs, 'kotlin')
            print('round %d kotlin: %d files fail' % (rnd, len(new)), flush=True)
            excluded |= new
            continue
    jout = work + '/jout'; shutil.rmtree(jout, ignore_errors=True); os.makedirs(jout)
    open(work + '/jargs.txt', 'w').write('\n'.join(javas))
    r = subprocess.run(['javac', '-J-Xmx2500m', '-d', jout, '-cp', cp + ':' + kout, '-sourcepath', '', '-proc:none', '-nowarn',
                        '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '--release', '17', '@' + work + '/jargs.txt'],
                       capture_output=True, text=True, cwd=repo)
    errs = err_re.findall(r.stderr)
    if r.returncode != 0 and not errs:
        print(r.stderr[-3000:]); sys.exit(3)
    if not errs:
        break
    record(errs)
    new = bad(errs, 'java')
    print('round %d java: %d files fail' % (rnd, len(new)), flush=True)
    excluded |= new
print('included %d of %d; excluded %d; errors of excluded files in %s/errors' % (len(files) - len(excluded), len(files), len(excluded), work))
if not dry:
    body = ''.join('\n            <exclude>%s</exclude>' % f for f in sorted(excluded) if not HAND_R.search(f))
    pom = pom[:block.start(1)] + body + '\n            ' + pom[block.end(1):]
    open(os.path.join(repo, 'pom.xml'), 'w').write(pom)
    print('pom.xml updated')
