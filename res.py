#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the jars and AARs that Maven copied to
target/lib onto the class paths, links the resources with Debian's aapt (R classes and the
resource apk that Robolectric reads) and generates the data binding classes of src/main/res/layout."""
import glob, os, re, subprocess, zipfile, xml.etree.ElementTree as ET

T = os.path.abspath('target')
TEST_ONLY = ('monitor-', 'espresso-idling-resource-')
res_dirs, packages = [os.path.abspath('src/main/res')], []


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        z.extractall(dest, [n for n in z.namelist() if not n.startswith('META-INF')])


for jar in glob.glob(T + '/lib/*.jar'):
    unzip_classes(jar, T + '/classes')
for aar in sorted(glob.glob(T + '/lib/*.aar')):
    out = aar[:-4]
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    dest = T + ('/test-classes' if os.path.basename(out).startswith(TEST_ONLY) else '/classes')
    for jar in glob.glob(out + '/classes.jar') + glob.glob(out + '/libs/*.jar'):
        unzip_classes(jar, dest)
    for values in glob.glob(out + '/res/values*/*.xml'):
        with open(values, encoding='utf-8') as f:
            text = f.read()
        fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
        if fixed != text:
            with open(values, 'w', encoding='utf-8') as f:
                f.write(fixed)
    if os.path.isdir(out + '/res') and os.listdir(out + '/res'):
        res_dirs.append(out + '/res')
        packages.append(re.search(r'package="([^"]+)"', open(out + '/AndroidManifest.xml').read()).group(1))

gen = T + '/generated-sources/r'
os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', 'src/main/AndroidManifest.xml', '-I', '/usr/share/android-framework-res/framework-res.apk',
       '--extra-packages', ':'.join(packages), '-J', gen, '-F', T + '/app.ap_']
for d in res_dirs:
    cmd += ['-S', d]
subprocess.run(cmd, check=True)

# Data binding: one <Name>Binding per layout with a field per @+id, and the mapper DataBindingUtil loads.
A = '{http://schemas.android.com/apk/res/android}id'
db = T + '/generated-sources/db'
os.makedirs(db + '/flc/ast/databinding', exist_ok=True)
os.makedirs(db + '/androidx/databinding', exist_ok=True)
cases = []
for layout in sorted(glob.glob('src/main/res/layout/*.xml')):
    name = os.path.basename(layout)[:-4]
    cls = ''.join(p.capitalize() for p in name.split('_')) + 'Binding'
    views = [(e.tag if '.' in e.tag else ('android.view.' if e.tag == 'View' else 'android.widget.') + e.tag,
              e.get(A).split('/')[1]) for e in ET.parse(layout).iter() if (e.get(A) or '').startswith('@+id/')]
    with open(f'{db}/flc/ast/databinding/{cls}.java', 'w') as f:
        f.write('package flc.ast.databinding;\nimport gzjm.nybz.kids.R;\n'
                f'public class {cls} extends androidx.databinding.ViewDataBinding {{\n'
                + ''.join(f'  public final {t} {v};\n' for t, v in views)
                + f'  public {cls}(androidx.databinding.DataBindingComponent c, android.view.View root) {{\n'
                '    super(c, root, 0);\n'
                + ''.join(f'    {v} = root.findViewById(R.id.{v});\n' for t, v in views)
                + '    setRootTag(root);\n  }\n'
                '  protected boolean onFieldChange(int i, Object o, int f) { return false; }\n'
                '  public boolean setVariable(int id, Object v) { return false; }\n'
                '  protected void executeBindings() {}\n  public void invalidateAll() {}\n'
                '  public boolean hasPendingBindings() { return false; }\n}\n')
    cases.append(f'      case gzjm.nybz.kids.R.layout.{name}: return new flc.ast.databinding.{cls}(c, v);\n')
with open(db + '/androidx/databinding/DataBindingComponent.java', 'w') as f:
    f.write('package androidx.databinding;\npublic interface DataBindingComponent {}\n')
with open(db + '/androidx/databinding/DataBinderMapperImpl.java', 'w') as f:
    f.write('package androidx.databinding;\nimport android.view.View;\n'
            'public class DataBinderMapperImpl extends MergedDataBinderMapper {\n'
            '  public DataBinderMapperImpl() {\n    addMapper(new DataBinderMapper() {\n'
            '      public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int id) {\n'
            '        switch (id) {\n' + ''.join(cases) + '          default: return null;\n        }\n      }\n'
            '      public ViewDataBinding getDataBinder(DataBindingComponent c, View[] v, int id) { return null; }\n'
            '      public int getLayoutId(String tag) { return 0; }\n'
            '      public String convertBrIdToString(int id) { return id == 0 ? "_all" : null; }\n'
            '    });\n  }\n}\n')

# Where Robolectric finds the manifest and the linked resources.
os.makedirs(T + '/test-classes/com/android/tools', exist_ok=True)
with open(T + '/test-classes/com/android/tools/test_config.properties', 'w') as f:
    f.write(f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
            f'android_resource_apk={T}/app.ap_\nandroid_custom_package=gzjm.nybz.kids\n')
