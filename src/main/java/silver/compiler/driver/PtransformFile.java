/*
 * Chooses how a source file's text reaches the compiler, judging only by the end of its path.
 * invoke wraps the two children in a node, decorates it, and reads path and contents back through
 * that decorated context. Plain ".sv" and ".ag" files pass through unchanged. For ".sv.md" and
 * ".ag.md" files, the output of PextractSilverCodeBlocks is given to Pimplode with a newline
 * separator. Any other suffix raises an error that names the path. The nested Factory lets the
 * same function be called with its arguments packed in an array.
 */
package silver.compiler.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.PendsWith;
import silver.core.Perror;
import silver.core.Pimplode;

public final class PtransformFile extends common.FunctionNode {
public static final int i_path = 0;
public static final int i_contents = 1;
 /**
  * Local-attribute tables are static, so every instance shares them; their size comes from the
  * Init count, and all of them are indexed by local attribute key.
  */
 public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_transformFile;
 public static final String[] occurs_local = new String [PtransformFile.num_local_attrs];
 public static final Lazy[][] childInheritedAttributes = new Lazy [2][];
 public static final Lazy[][][] childTransInheritedAttributes = new Lazy [2][][];
 public static final Lazy[][] childTransDecSites = new Lazy [2][];
 public static final Lazy[] localAttributes = new Lazy [PtransformFile.num_local_attrs];
 public static final Lazy[] localDecSites = new Lazy [PtransformFile.num_local_attrs];
 public static final Lazy[][] localInheritedAttributes = new Lazy [PtransformFile.num_local_attrs][];
 public static final Lazy[][][] localTransInheritedAttributes = new Lazy [PtransformFile.num_local_attrs][][];
 public static final Lazy[][] localTransDecSites = new Lazy [PtransformFile.num_local_attrs][];
 public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
 public static final int[] localInhContextTypeVars = new int[PtransformFile.num_local_attrs];
private Object path;
private Object contents;
public PtransformFile(final Object path, final Object contents) {
super();
this.path = path;
this.contents = contents;

}
/**
 * Forces the possibly lazy path and stores the forced value back in the field, so later calls skip
 * re-evaluation; the cast fails if the value is not a StringCatter.
 */
public final StringCatter getChild_path() {
StringCatter result = (StringCatter) common.Util.demand(this.path);
this.path = result;
return result;
}
public final StringCatter getChild_contents() {
StringCatter result = (StringCatter) common.Util.demand(this.contents);
this.contents = result;
return result;
}
@Override
public Object getChild(final int index) {
// Indexes follow i_path and i_contents; any other index yields null rather than an exception.
switch (index) {
case 0:
return this.getChild_path();
case 1:
return this.getChild_contents();
default:
return null;
}
}
@Override
public Object getChildLazy(final int index) {
// Returns the stored object as it is, without forcing it, so it may still be an unevaluated thunk.
switch (index) {
case 0:
return this.path;
case 1:
return this.contents;
default:
return null;
}
}
@Override
public common.Lazy getChildDecSite(final int index) {
// Neither child has a decoration site, so every index yields null.
switch (index) {
default:
return null;
}
}
@Override
public final int getNumberOfChildren() {
return 2;
}
@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
return PtransformFile.localInheritedAttributes[key];
}
@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
return PtransformFile.childInheritedAttributes[key];
}
@Override
public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
return PtransformFile.localTransInheritedAttributes[key];
}
@Override
public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
return PtransformFile.childTransInheritedAttributes[key];
}
@Override
public common.Lazy[] getLocalTransDecSites(final int key) {
return PtransformFile.localTransDecSites[key];
}
@Override
public common.Lazy[] getChildTransDecSites(final int key) {
return PtransformFile.childTransDecSites[key];
}
@Override
public common.Lazy getLocal(final int key) {
return PtransformFile.localAttributes[key];
}
@Override
public common.Lazy getLocalDecSite(final int key) {
return PtransformFile.localDecSites[key];
}
@Override
public final int getNumberOfLocalAttrs() {
return PtransformFile.num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
return PtransformFile.occurs_local[index];
}
@Override
public String getName() {
return "silver:compiler:driver:transformFile";
}
public static StringCatter invoke(final OriginContext originCtx, final Object path, final Object contents) {
try {
// Decorating first lets the checks below read the children lazily through childAsIsLazy instead of
// forcing both up front.
final DecoratedNode context = new PtransformFile(path, contents).decorate(originCtx);
// The suffix tests run in order: ".sv"/".ag" first, then the markdown forms. For "A.sv.md",
// neither ".sv" nor ".ag" matches, but ".sv.md" does, so code extraction runs; "A.sv" returns
// contents unchanged.
return (!(Boolean)PendsWith.invoke(originCtx, new StringCatter(".sv"), context.childAsIsLazy(i_path))) && (!(Boolean)PendsWith.invoke(originCtx, new StringCatter(".ag"), context.childAsIsLazy(i_path))) ? (!(Boolean)PendsWith.invoke(originCtx, new StringCatter(".sv.md"), context.childAsIsLazy(i_path))) && (!(Boolean)PendsWith.invoke(originCtx, new StringCatter(".ag.md"), context.childAsIsLazy(i_path))) ? (StringCatter)common.Util.<StringCatter>uncheckedCast(Perror.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object> () { public final Object eval() {
// The error message is built lazily inside a thunk, so the append only runs if Perror evaluates
// it.
return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[]{new StringCatter("Unknown filetype for "),context.childAsIsLazy(i_path)}, null); } } ))) : (StringCatter)Pimplode.invoke(originCtx, new StringCatter("\n"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object> () { public final Object eval() {
return PextractSilverCodeBlocks.invoke(originCtx, context.childAsIsLazy(i_path), context.childAsIsLazy(i_contents)); } } )) : (StringCatter)context.childAsIs(i_contents);
} catch (java.lang.Throwable e__ENV) {
// Every failure, including the unknown-filetype error, is rethrown wrapped with this function's
// name so the trace shows where evaluation failed.
throw new common.exceptions.TraceException ("Error while evaluating function silver:compiler:driver:transformFile", e__ENV);
}
}
public static final NodeFactory<StringCatter> factory = new Factory();

public static final class Factory extends NodeFactory<StringCatter> {
public Factory() {
super();
}
@Override
public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return PtransformFile.invoke(originCtx, children[0], children[1]);
}
@Override
public final AppTypeRep getType() {
// Describes a two-argument function taking String, String and returning String, written as nested
// type applications over a FunctionTypeRep of arity 2.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String"));
}
@Override
public final String toString() { return "silver:compiler:driver:transformFile"; }
}
}
