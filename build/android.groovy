// Runs at generate-sources (gmavenplus): puts the Android libraries (AARs) on the class paths,
// makes R with aapt, writes Robolectric's test_config.properties and sets the built sources
// from the include list.
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.util.version.GenericVersionScheme
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def out = new File(project.build.directory)
def props = project.properties
session.userProperties.each { k, v -> props[k] = v }
RepositorySystem system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def remotes = project.remoteProjectRepositories
def scheme = new GenericVersionScheme()

// ---- 1. resolve the libraries, highest version wins (as Gradle does) ----
def coords = { String s -> s.split(/\s+/).findAll { it } }
def wanted = [:]          // "g:a" -> [version, scope]
// versions that the pom's dependencyManagement pins win over the highest
def pinned = (project.dependencyManagement?.dependencies ?: []).collectEntries { ["$it.groupId:$it.artifactId" as String, it.version] }
def queue = []
def offer = { String g, String a, String v, String scope ->
  if (v == null || v.isEmpty()) return
  v = v.replaceAll(/[\[\]\(\)]/, '').split(',').find { it.trim() }?.trim()
  if (!v) return
  def key = "$g:$a" as String
  if (pinned[key]) v = pinned[key]
  def cur = wanted[key]
  if (cur == null || scheme.parseVersion(v) > scheme.parseVersion(cur[0])) {
    wanted[key] = [v, cur && cur[1] == 'compile' ? 'compile' : scope]
    queue << key
  } else if (scope == 'compile' && cur[1] != 'compile') {
    cur[1] = 'compile'
    queue << key
  }
}
def interpolate = { String s -> s.replaceAll(/\$\{dagger\.version\}/, props['dagger.version']) }
coords(interpolate(props['android.libraries'])).each { def p = it.split(':'); offer(p[0], p[1], p[2], 'compile') }
coords(interpolate(props['android.test.libraries'])).each { def p = it.split(':'); offer(p[0], p[1], p[2], 'test') }
// the project's plain dependencies take part in the choice of versions
project.artifacts.each { a ->
  if (a.scope in ['compile', 'runtime', 'test']) offer(a.groupId, a.artifactId, a.version, a.scope == 'test' ? 'test' : 'compile')
}
def descriptors = [:]
while (queue) {
  def key = queue.remove(0)
  def (v, scope) = wanted[key]
  def (g, a) = key.split(':')
  def id = "$g:$a:pom:$v"
  def desc = descriptors[id]
  if (desc == null) {
    def req = new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), remotes, null)
    desc = system.readArtifactDescriptor(repoSession, req)
    descriptors[id] = desc
  }
  desc.dependencies.each { d ->
    if (d.optional || !(d.scope in ['compile', 'runtime', ''])) return
    def art = d.artifact
    if (art.classifier) return
    def depScope = scope == 'test' || d.scope == 'runtime' ? 'test' : 'compile'
    offer(art.groupId, art.artifactId, art.version, depScope)
  }
}

// Kotlin-multiplatform roots hold no classes; keep -android over -jvm/-desktop
def names = wanted.keySet() as Set
wanted.keySet().removeAll(wanted.keySet().findAll { k ->
  (k.endsWith('-jvm') || k.endsWith('-desktop')) && names.contains(k.replaceAll(/-(jvm|desktop)$/, '-android'))
})

def unzip = { File zip, File dest ->
  new java.util.zip.ZipFile(zip).withCloseable { z ->
    z.entries().each { e ->
      def f = new File(dest, e.name)
      if (e.directory) { f.mkdirs(); return }
      f.parentFile.mkdirs()
      f.withOutputStream { o -> o << z.getInputStream(e) }
    }
  }
}
def aarDir = new File(out, 'aars')
def jars = [:]            // "g:a" -> [file, scope]
def aars = []             // unpacked AAR folders
wanted.each { key, vs ->
  def (g, a) = key.split(':')
  def (v, scope) = vs
  if (key.startsWith('org.robolectric:android-all') || key == 'com.google.android:android') return
  def pomFile = system.resolveArtifact(repoSession, new ArtifactRequest(new AetherArtifact(g, a, 'pom', v), remotes, null)).artifact.file
  def packaging = (pomFile.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/).with { it.find() ? it.group(1) : 'jar' }
  if (packaging == 'pom') return
  def ext = packaging == 'aar' ? 'aar' : 'jar'
  def file
  try {
    file = system.resolveArtifact(repoSession, new ArtifactRequest(new AetherArtifact(g, a, ext, v), remotes, null)).artifact.file
  } catch (Exception e) {
    if (ext == 'jar') { log.debug("no jar for $key:$v"); return }
    throw e
  }
  if (ext == 'aar') {
    def dir = new File(aarDir, "$g-$a-$v")
    if (!new File(dir, '.done').exists()) {
      dir.deleteDir(); dir.mkdirs()
      unzip(file, dir)
      new File(dir, '.done').text = ''
    }
    aars << [dir: dir, key: key]
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) jars[key] = [classes, scope]
    def libs = new File(dir, 'libs')
    if (libs.isDirectory()) libs.eachFileMatch(~/.*\.jar/) { jars["$key:${it.name}" as String] = [it, scope] }
  } else {
    jars[key] = [file, scope]
  }
}

def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def resolved = new LinkedHashSet()
project.artifacts.each { if (it.scope in ['provided', 'system']) resolved << it }
jars.each { key, fs ->
  def parts = key.split(':')
  def art = new DefaultArtifact(parts[0], parts.size() > 2 ? parts[1] + '-' + parts[2] : parts[1], wanted["${parts[0]}:${parts[1]}"][0], fs[1], 'jar', null, handler)
  art.file = fs[0]
  resolved << art
}
project.resolvedArtifacts = resolved
project.artifacts = resolved

// ---- 2. resources: patch the AARs' res for aapt v1 and API 29, then make R ----
def aapt = 'aapt'
def framework = new File(props['frameworkRes'])
def apiLevel = ("$aapt dump badging ${framework}".execute().text =~ /platformBuildVersionCode='(\d+)'/).with { it.find() ? it.group(1) as int : 29 }
def frameworkAttrs = new File(out, 'framework-attrs.txt')
if (!frameworkAttrs.exists()) {
  out.mkdirs()
  def names2 = new TreeSet()
  "$aapt dump resources ${framework}".execute().text.eachLine { l ->
    def m = l =~ /spec resource 0x[0-9a-f]+ android:attr\/(\w+)/
    if (m.find()) names2 << m.group(1)
  }
  frameworkAttrs.text = names2.join('\n')
}
def knownAttrs = frameworkAttrs.readLines() as Set

def patchRes = { File res ->
  if (new File(res.parentFile, '.patched').exists()) return
  res.eachDir { d ->
    def m = d.name =~ /-v(\d+)(-|$)/
    if (m.find() && (m.group(1) as int) > apiLevel) d.deleteDir()
  }
  def macros = [:]
  def fractions = [] as Set
  res.eachFileRecurse { f ->
    if (!f.name.endsWith('.xml')) return
    def t = f.getText('UTF-8')
    (t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
    (t =~ /<dimen name="([^"]+)">-?[\d.]+%<\/dimen>/).each { fractions << it[1] }
  }
  res.eachFileRecurse { f ->
    if (!f.name.endsWith('.xml')) return
    def t = f.getText('UTF-8')
    def o = t
    t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    t = t.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
    t = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
    macros.each { k, v -> t = t.replace("@macro/$k", v) }
    t = t.replaceAll(/<attr\b[^>]*name="android:[^>]*>/) { all -> all.replaceAll(/\s+format="[^"]*"/, '') }
    t = t.replaceAll(/<attr name="android:(\w+)"[^>]*\/>/) { all, n -> knownAttrs.contains(n) ? all : '' }
    t = t.replaceAll(/<item name="android:(\w+)">[^<]*<\/item>/) { all, n -> knownAttrs.contains(n) ? all : '' }
    t = t.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> knownAttrs.contains(n) || !f.parentFile.name.startsWith('layout') ? all : '' }
    t = t.replaceAll(/<dimen name="([^"]+)">(-?[\d.]+%)<\/dimen>/, '<item name="$1" type="fraction">$2</item>')
    fractions.each { n -> t = t.replace("@dimen/$n<", "@fraction/$n<").replace("@dimen/$n\"", "@fraction/$n\"") }
    if (f.parentFile.name.startsWith('layout')) t = t.replaceAll(/"@id\//, '"@+id/')
    if (t != o) f.setText(t, 'UTF-8')
  }
  new File(res.parentFile, '.patched').text = ''
}
def libRes = aars.findAll { new File(it.dir, 'res').isDirectory() && new File(it.dir, 'R.txt').exists() }
libRes.each { patchRes(new File(it.dir, 'res')) }

def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appPackage = (manifest.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
def appRes = new File(base, 'src/main/res')
def rDir = new File(out, 'generated-sources/r')
def apk = new File(out, 'resources.ap_')
def stamp = new File(out, 'r.stamp')
def newest = ([manifest.lastModified(), new File(base, 'pom.xml').lastModified()] +
  (appRes.exists() ? appRes.listFiles().collect { d -> [d.lastModified()] + (d.isDirectory() ? d.listFiles().collect { it.lastModified() } : []) }.flatten() : [])).max()
def libPackages = [:]
libRes.each { l ->
  def pkg = (new File(l.dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
  if (pkg) libPackages[pkg] = (libPackages[pkg] ?: []) + [new File(l.dir, 'R.txt')]
}
if (!stamp.exists() || stamp.lastModified() < newest) {
  rDir.deleteDir(); rDir.mkdirs()
  def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path,
             '-I', framework.path, '-J', rDir.path, '-F', apk.path]
  if (appRes.isDirectory()) cmd += ['-S', appRes.path]
  libRes.each { cmd += ['-S', new File(it.dir, 'res').path] }
  def extra = props['rPackages'].split(':').findAll { it && it != appPackage }
  if (extra) cmd += ['--extra-packages', extra.join(':')]
  def p = cmd.execute()
  def err = new StringBuffer()
  p.consumeProcessErrorStream(err)
  p.inputStream.text
  if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n$err")

  // the app's R holds every id: each library package gets the names its R.txt lists
  def full = [:]
  def appR = new File(rDir, appPackage.replace('.', '/') + '/R.java').getText('UTF-8')
  def type = null
  def text = appR.replaceAll(/\s*\n\s*/, ' ')
  (text =~ /public static final class (\w+) \{|public static final (int(?:\[\])?) (\w+)\s*=\s*(\{[^}]*\}|[^;]+);/).each { m ->
    if (m[1]) type = m[1] else full["$type.${m[3]}" as String] = [m[2], m[4]]
  }
  libPackages.each { pkg, rtxts ->
    if (pkg == appPackage || extra.contains(pkg)) return
    def byType = new TreeMap()
    rtxts.each { r ->
      r.eachLine { l ->
        def p2 = l.split(' ', 4)
        if (p2.size() < 3) return
        def key = "${p2[1]}.${p2[2]}" as String
        def v = full[key]
        if (v == null && p2[1] == 'styleable' && p2[2] == 'ColorStateListItem_android_lStar') v = full['styleable.ColorStateListItem_lStar']
        if (v != null) byType.computeIfAbsent(p2[1]) { new TreeMap() }[p2[2]] = v
      }
    }
    if (byType['styleable']?.containsKey('ColorStateListItem_lStar') && !byType['styleable'].containsKey('ColorStateListItem_android_lStar'))
      byType['styleable']['ColorStateListItem_android_lStar'] = byType['styleable']['ColorStateListItem_lStar']
    def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    byType.each { t, fields ->
      sb << "  public static final class $t {\n"
      fields.each { n, v -> sb << "    public static ${v[0] == 'int' ? 'final ' : ''}${v[0]} $n = ${v[1]};\n" }
      sb << "  }\n"
    }
    sb << "}\n"
    def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.setText(sb.toString(), 'UTF-8')
  }
  stamp.text = ''
}

// Robolectric reads the app's resources through this file
def testConfig = new File(out, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=${appPackage}\n"

// ---- 3. the sources that are built: the include list ----
def javaRoot = new File(base, 'src/main/java')
def listed = []
[props['includeList'], props['extraList']].findAll { it }.each { lf ->
  def f = new File(lf)
  if (f.exists()) f.eachLine { l -> l = l.replaceAll(/#.*/, '').trim(); if (l) listed << l }
}
listed = listed.unique()
def roots = project.compileSourceRoots
roots.clear()
def includes = []
listed.each { l ->
  def f = new File(javaRoot, l)
  if (!f.exists()) f = new File(base, l)
  if (!f.exists()) throw new RuntimeException("include list: no such file or folder: $l")
  roots << f.path
  if (f.path.startsWith(javaRoot.path)) {
    def rel = javaRoot.toPath().relativize(f.toPath()).toString()
    if (f.isDirectory()) includes << (rel ? "$rel/**/*.java" : '**/*.java')
    else if (rel.endsWith('.java')) includes << rel
  } else if (f.isDirectory()) {
    f.eachFileRecurse { if (it.name.endsWith('.java')) includes << f.toPath().relativize(it.toPath()).toString() }
  }
}
roots << rDir.path
rDir.eachFileRecurse { if (it.name.endsWith('.java')) includes << rDir.toPath().relativize(it.toPath()).toString() }
props['android.javaRoots'] = ([javaRoot.path, rDir.path] + listed.collect { new File(base, it) }.findAll { it.isDirectory() && !it.path.startsWith(javaRoot.path) }.collect { it.path }).join(',')
props['android.javaIncludes'] = includes.join(',')
props['android.sourcepath'] = rDir.path
log.info("android: ${jars.size()} library jars, ${aars.size()} AARs, ${listed.size()} listed sources")
