/*
 * Renders one Markdown documentation heading from four inputs: a name for the anchor, the heading
 * text, a ':'-separated grammar name and a source Location. invoke decorates a node holding the
 * four children and nests StringCatter concatenations in reading order: the heading, the anchor, a
 * grammar line, and a "Defined at" link. Both the visible text and the target of that link use the
 * grammar path with ':' turned into '/', plus the location's filename and line. Only the location
 * child is decorated so its synthesized filename and line can be read; the three strings are read
 * as they are. Factory exposes the same function to the runtime, with its curried type.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.NLocation;
import silver.core.Psubstitute;

public final class PmakeStub extends FunctionNode {

/**
 * These are the child indices. i_loc (3) must agree with the childDecorated(3) reads in invoke and
 * with the table slots that the static block fills.
 */
public static final int i_forName = 0;
public static final int i_docUnparse = 1;
public static final int i_grammarName = 2;
public static final int i_loc = 3;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_makeStub;
public static final String [] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
public static final Lazy[][] childTransDecSites = new Lazy[4][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * There is one entry per child, in the order of the i_ constants above.
 */
public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1,
    -1,
    -1
};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_forName;
private Object child_docUnparse;
private Object child_grammarName;
private Object child_loc;
public PmakeStub(final Object c_forName, final Object c_docUnparse, final Object c_grammarName, final Object c_loc) {
  super();
  this.child_forName = c_forName;
  this.child_docUnparse = c_docUnparse;
  this.child_grammarName = c_grammarName;
  this.child_loc = c_loc;
}
/**
 * Each getChild_ accessor forces its child on the first call and caches the forced value in the
 * field, so later calls skip evaluation. If the value has the wrong runtime type, the cast throws
 * a ClassCastException here.
 */
public final StringCatter getChild_forName() {
  StringCatter result = (StringCatter)common.Util.demand(this.child_forName);
  this.child_forName = result;
  return result;
}
public final StringCatter getChild_docUnparse() {
  StringCatter result = (StringCatter)common.Util.demand(this.child_docUnparse);
  this.child_docUnparse = result;
  return result;
}
public final StringCatter getChild_grammarName() {
  StringCatter result = (StringCatter)common.Util.demand(this.child_grammarName);
  this.child_grammarName = result;
  return result;
}
/**
 * The location child is forced to an NLocation. invoke, however, reads its filename and line
 * through childDecorated, not through this accessor.
 */
public final NLocation getChild_loc() {
  NLocation result = (NLocation)common.Util.demand(this.child_loc);
  this.child_loc = result;
  return result;
}
public Object getChild(final int i) {
  switch(i) {
    case 0: return getChild_forName();
    case 1: return getChild_docUnparse();
    case 2: return getChild_grammarName();
    case 3: return getChild_loc();
    default: return null;
  }
}
/**
 * Returns the stored field unforced, so the result may still be a thunk.
 */
public Object getChildLazy(final int i) {
  switch(i) {
    case 0: return this.child_forName;
    case 1: return this.child_docUnparse;
    case 2: return this.child_grammarName;
    case 3: return this.child_loc;
    default: return null;
  }
}
/**
 * None of the four children has a decoration site, so every index yields null.
 */
public Lazy getChildDecSite(final int i) {
  switch(i) {
    default: return null;
  }
}
public final int getNumberOfChildren() {
  return 4;
}
public Lazy[] getLocalInheritedAttributes(final int i) {
  return this.localInheritedAttributes[i];
}
public Lazy[] getChildInheritedAttributes(final int i) {
  return this.childInheritedAttributes[i];
}
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
  return this.localTransInheritedAttributes[i];
}
public Lazy[][] getChildTransInheritedAttributes(final int i) {
  return this.childTransInheritedAttributes[i];
}
public Lazy[] getLocalTransDecSites(final int i) {
  return this.localTransDecSites[i];
}
public Lazy[] getChildTransDecSites(final int i) {
  return this.childTransDecSites[i];
}
public Lazy getLocal(final int i) {
  return this.localAttributes[i];
}
public Lazy getLocalDecSite(final int i) {
  return this.localDecSites[i];
}
public final int getNumberOfLocalAttrs() {
  return this.num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
  return this.occurs_local[i];
}
public String getName() {
  return "silver:compiler:extension:doc:core:makeStub";
}
static {
  // Only child 3 is decorated in invoke, so only that child gets inherited and
  // translation-attribute tables, sized from NLocation's attribute counts. The entries for the
  // three string children stay null.
  childInheritedAttributes[3] = new Lazy[NLocation.num_inh_attrs];
  
  
  
  childTransInheritedAttributes[3] = new Lazy[NLocation.num_syn_attrs][];
  childTransDecSites[3] = new Lazy[NLocation.num_syn_attrs];
  
  
  
}




public static StringCatter invoke(final OriginContext originCtx, final Object c_forName, final Object c_docUnparse, final Object c_grammarName, final Object c_loc)  {

  try {
    // All four children are read through this decorated context rather than through the
    // constructor fields.
    final DecoratedNode context = (new PmakeStub(c_forName, c_docUnparse, c_grammarName, c_loc)).decorate(originCtx);

    // markdown heading with anchor, grammar name and a source link
    return 
    new StringCatter(
      new StringCatter("## "),
      new StringCatter(
        context.<StringCatter>childAsIs(1),
        new StringCatter(
          new StringCatter(" {#"),
          new StringCatter(
            PsanitizeAnchor.invoke(
              originCtx,
              context.childAsIsLazy(i_forName)),
            new StringCatter(
              new StringCatter("}\nContained in grammar `["),
              new StringCatter(
                context.<StringCatter>childAsIs(2),
                new StringCatter(
                  new StringCatter("]`. Defined at ["),
                  new StringCatter(
                    Psubstitute.invoke(
                      originCtx,
                      new StringCatter(":"),
                      new StringCatter("/"),
                      context.childAsIsLazy(i_grammarName)),
                    new StringCatter(
                      new StringCatter("/"),
                      new StringCatter(
                        context.<StringCatter>childDecorated(3).<StringCatter>synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location),
                        new StringCatter(
                          new StringCatter(" line "),
                          new StringCatter(
                            new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(
                              originCtx,
                              new Object[]{
                                context.childDecoratedSynthesizedLazy(i_loc, silver.core.Init.silver_core_line__ON__silver_core_Location)},
                              null),
                            new StringCatter(
                              new StringCatter("](https://code.example/project/blob/develop/grammars/"),
                              new StringCatter(
                                Psubstitute.invoke(
                                  originCtx,
                                  new StringCatter(":"),
                                  new StringCatter("/"),
                                  context.childAsIsLazy(i_grammarName)),
                                new StringCatter(
                                  new StringCatter("/"),
                                  new StringCatter(
                                    context.<StringCatter>childDecorated(3).<StringCatter>synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location),
                                    new StringCatter(
                                      new StringCatter("#L"),
                                      new StringCatter(
                                        new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(
                                          originCtx,
                                          new Object[]{
                                            context.childDecoratedSynthesizedLazy(i_loc, silver.core.Init.silver_core_line__ON__silver_core_Location)},
                                          null),
                                        new StringCatter(").")))))))))))))))))));
  } catch(final Throwable t) {
    // Exceptions from the calls made while the string is assembled arrive here and are wrapped
    // with this function's name. These calls are PsanitizeAnchor, Psubstitute, the filename read
    // and the integer toString.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:makeStub", t);
  }

}


public static final NodeFactory<StringCatter> factory = new Factory();

public static final class Factory extends NodeFactory<StringCatter> {

  public Factory()  {

  }

  /**
   * Children are passed by position as forName, docUnparse, grammarName and loc, and the
   * named-argument array is ignored.
   */
  public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable)  {
    return PmakeStub.invoke(originCtx, children[0], children[1], children[2], children[3]);
  }

  /**
   * Builds the curried type String -> String -> String -> silver:core:Location -> String. Each
   * AppTypeRep layer applies the arity-4 function type to one more parameter, and the outermost
   * layer adds the String result.
   */
  public final AppTypeRep getType()  {
    return 
    new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4,new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String"));
  }

  public final String toString()  {
    return "silver:compiler:extension:doc:core:makeStub";
  }
}
}
