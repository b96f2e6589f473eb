/*
 * Implements the grammar production `pkg::QName 'hiding' ns::NameList 'with' wc::WithElems` for a
 * module expression node. The five children are held lazily, and the getters force and cache them
 * on demand. initProductionAttributeDefinitions fills static equation tables that every instance
 * shares. Those equations unparse the node, list pkg's name as the module name, and build a local
 * Pmodule value `m` whose errors, defs and occursDefs feed this node's collection attributes.
 * Nodes are built through the constructors, the Factory, or the Prodleton, which reifies from an
 * AST or builds directly from positional arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.CAoccursDefs;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;

@SuppressWarnings("unchecked")
public final class PmoduleHidingWith extends NModuleExpr {
  /**
   * Child positions follow the production's order; indexes 1 and 3 (`_G_3`, `_G_1`) are the
   * 'hiding' and 'with' keyword tokens, and getChild, getChildLazy and reify all rely on this
   * numbering.
   */
  public static final int i_pkg = 0;
  public static final int i__G_3 = 1;
  public static final int i_ns = 2;
  public static final int i__G_1 = 3;
  public static final int i_wc = 4;
  /**
   * Indexed by child position; the two keyword positions (1 and 3) carry null instead of a
   * nonterminal type name.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:NameList", null, "silver:compiler:definition:core:WithElems"};
  /**
   * Sizes every local-attribute table below; local attribute `m` is addressed by its Init index
   * within these tables.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_moduleHidingWith;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These static tables are shared by every instance and indexed by attribute numbers from Init;
   * getSynthesized, getLocal and the other accessors return whatever is in a slot, so a slot reads
   * null until an equation is installed.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NModuleExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NModuleExpr.num_syn_attrs];
  /**
   * One row per child position, but the static block below allocates rows only for children 0, 2
   * and 4; rows 1 and 3 stay null because those children are keyword tokens.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
  public static final Lazy[][] childTransDecSites = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the constructor received (possibly an unevaluated
   * thunk); the typed getters overwrite it with the forced value.
   */
  private Object child_pkg;
  private Object child_hiding;
  private Object child_ns;
  private Object child_with;
  private Object child_wc;
  /**
   * Singleton runtime descriptor used for reflection and reification; getProdleton returns it.
   */
  public static final RTTIManager.Prodleton<PmoduleHidingWith> prodleton = new Prodleton();
  static {
    // Rows are sized from each child's nonterminal class, so inherited-attribute equations for
    // pkg, ns and wc can be stored by attribute index.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[NNameList.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NNameList.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NNameList.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NWithElems.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NWithElems.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NWithElems.num_syn_attrs];
    
    
  }
  /**
   * The location annotation and isUniqueInvocation are handed to the superclass; the five children
   * are stored unforced.
   */
  public PmoduleHidingWith(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_pkg, final Object c_hiding, final Object c_ns, final Object c_with, final Object c_wc, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_pkg = c_pkg;
    this.child_hiding = c_hiding;
    this.child_ns = c_ns;
    this.child_with = c_with;
    this.child_wc = c_wc;
    
  }
  /**
   * Shorter constructors chain to the full one, defaulting the origin to null and
   * isUniqueInvocation to false.
   */
  public PmoduleHidingWith(final NOriginInfo origin, final Object c_pkg, final Object c_hiding, final Object c_ns, final Object c_with, final Object c_wc, final Object a_silver_core_location) {
    this(origin, false, c_pkg, c_hiding, c_ns, c_with, c_wc, a_silver_core_location);
  }
  public PmoduleHidingWith(final boolean isUniqueInvocation, final Object c_pkg, final Object c_hiding, final Object c_ns, final Object c_with, final Object c_wc, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_pkg, c_hiding, c_ns, c_with, c_wc, a_silver_core_location);
  }
  public PmoduleHidingWith(final Object c_pkg, final Object c_hiding, final Object c_ns, final Object c_with, final Object c_wc, final Object a_silver_core_location) {
    this(null, c_pkg, c_hiding, c_ns, c_with, c_wc, a_silver_core_location);
  }
  /**
   * Util.demand resolves the stored value, and the result is written back so later calls return
   * the cached QName without evaluating again.
   */
  public final NQName getChild_pkg() {
    final NQName result = (NQName) Util.demand(child_pkg);
    child_pkg = result;
    return result;
  }
  /**
   * The field is named child_hiding while the index and getter use `_G_3`; both refer to child
   * position 1.
   */
  public final THiding_kwd getChild__G_3() {
    final THiding_kwd result = (THiding_kwd) Util.demand(child_hiding);
    child_hiding = result;
    return result;
  }
  public final NNameList getChild_ns() {
    final NNameList result = (NNameList) Util.demand(child_ns);
    child_ns = result;
    return result;
  }
  public final TWith_kwd getChild__G_1() {
    final TWith_kwd result = (TWith_kwd) Util.demand(child_with);
    child_with = result;
    return result;
  }
  public final NWithElems getChild_wc() {
    final NWithElems result = (NWithElems) Util.demand(child_wc);
    child_wc = result;
    return result;
  }
  /**
   * Forces the child at the given position; any index outside 0..4 yields null rather than
   * throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case i_pkg: return getChild_pkg();
    case i__G_3: return getChild__G_3();
    case i_ns: return getChild_ns();
    case i__G_1: return getChild__G_1();
    case i_wc: return getChild_wc();
    default: return null;
    }
  }
  /**
   * Returns the raw stored child without forcing it, so a thunk comes back as a thunk if no getter
   * has run yet.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_pkg: return child_pkg;
    case i__G_3: return child_hiding;
    case i_ns: return child_ns;
    case i__G_1: return child_with;
    case i_wc: return child_wc;
    default: return null;
    }
  }
  /**
   * No child position has a decoration site here, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }
  /**
   * The count includes the two keyword tokens, matching the five index constants.
   */
  public final int getNumberOfChildren() {
    return 5;
  }
  /**
   * Reads the shared equation table; if initProductionAttributeDefinitions has not installed an
   * equation for this index, the result is null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Rebuilds an undecorated copy: the three nonterminal children come from the decorated context,
   * the keyword tokens and location annotation are reused as stored, and the chained constructor
   * sets the origin to null and isUniqueInvocation to false.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PmoduleHidingWith(context.childUndecoratedLazy(i_pkg), child_hiding, context.childUndecoratedLazy(i_ns), child_with, context.childUndecoratedLazy(i_wc), anno_silver_core_location);
    
  }
  /**
   * Without a forward, attributes come only from this production's own equations; evalForward
   * below only throws.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:moduleHidingWith erroneously claimed to forward");
  }
  /**
   * Looked up by inherited-attribute index in the shared table sized from
   * NModuleExpr.num_inh_attrs.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  
  /**
   * Local equations are indexed by Init numbers such as the one for `m`, which
   * initProductionAttributeDefinitions installs.
   */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:core:moduleHidingWith";
  }
  /**
   * Checks each child in order against its declared type by unification, which forces all five
   * children. A SilverException raised during a check is rewrapped in a TraceException that names
   * the failing child. If all checks pass, the result is the ModuleExpr base type.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_pkg()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'pkg' of production 'silver:compiler:definition:core:moduleHidingWith'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Hiding_kwd"), Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:definition:core:moduleHidingWith'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(this.getChild_ns()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:core:moduleHidingWith'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:moduleHidingWith'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:WithElems"), Reflection.getType(this.getChild_wc()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'wc' of production 'silver:compiler:definition:core:moduleHidingWith'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ModuleExpr");
  }
  /**
   * Installs this production's equations into the shared static tables. It must run before any
   * instance's attributes are demanded, because the accessors only read these slots.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse equation is a right-nested chain of String appends giving pkg ++ " hiding " ++
    // ns ++ " with " ++ wc, with each tail wrapped in a Thunk so it is built only when demanded;
    // for example, pkg "a:b", ns "x" and wc "y" give "a:b hiding x with y".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_pkg, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" hiding "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_ns, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" with "), context.childDecoratedSynthesizedLazy(i_wc, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_WithElems)}, null);
                  }
                })}, null);
              }
            })}, null);
          }
        })}, null);
      }
    };
    // The collection object is created only if the slot is empty, so an object already placed
    // there is kept and setBase below applies to it.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr] = new CAmoduleNames(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_pkg, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil);
      }
    });
    // Local `m` builds a Pmodule from pkg's location, a one-element list of pkg's name, a
    // one-element list of the inherited grammarName, the inherited compiledGrammars and
    // grammarDependencies, an empty string, an empty list, ns's names and wc's envMaps; the
    // errors, defs and occursDefs bases below all read from its decorated form.
    localAttributes[Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new Pmodule(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // PgetTermThatWasDecorated recovers the pkg term behind the decorated child so that
            // its location annotation can be read and passed as the first argument.
            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_pkg)))).getAnno_silver_core_location();
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_pkg, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil);
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Pcons.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ModuleExpr), ConsCell.nil);
          }
        }), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleExpr), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_ModuleExpr), new StringCatter(""), ConsCell.nil, context.childDecoratedSynthesizedLazy(i_ns, Init.silver_compiler_definition_core_names__ON__silver_compiler_definition_core_NameList), context.childDecoratedSynthesizedLazy(i_wc, Init.silver_compiler_definition_core_envMaps__ON__silver_compiler_definition_core_WithElems));
      }
    };
    // Same create-if-empty pattern; the errors base is taken entirely from the decorated local
    // `m`'s errors on Module.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Module);
      }
    });
    // The defs base is taken from `m`'s defs attribute on Module, so the Pmodule arguments above
    // decide what this node defines.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith).synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_Module);
      }
    });
    // The occursDefs base likewise reads `m`'s occursDefs on Module.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr] = new CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExpr]).setBase(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.localDecorated(Init.silver_compiler_definition_core_m__ON__silver_compiler_definition_core_moduleHidingWith).synthesized(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_Module);
      }
    });
    
  }
  /**
   * Reification checks the result type, the child count and the annotation names before reifying
   * anything. It then reifies each child against its declared type in position order, wrapping
   * failures with the child's name and index so an error points at the offending subtree.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PmoduleHidingWith> {
    public PmoduleHidingWith reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are parallel arrays, so their lengths must match.
      assert(annotationNames.length == annotationASTs.length);
      // Position of the location annotation within annotationASTs, matching
      // expectedAnnotationNames.
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ModuleExpr");
      // The requested result type must unify with ModuleExpr; otherwise the error reports both
      // types.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:moduleHidingWith AST."); 
      }
      if(childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:definition:core:moduleHidingWith expected 5 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals demands the exact order and length, so an empty annotationNames array fails
      // and is reported as "none", and so does any extra annotation.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:moduleHidingWith expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_pkg = null;
      Object c_hiding = null;
      Object c_ns = null;
      Object c_with = null;
      Object c_wc = null;
      Object a_silver_core_location = null;
      try {
        c_pkg = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:moduleHidingWith", "pkg", 5, 0, e);
      }
      try {
        c_hiding = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Hiding_kwd"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:moduleHidingWith", "_G_3", 5, 1, e);
      }
      try {
        c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:moduleHidingWith", "ns", 5, 2, e);
      }
      try {
        c_with = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:moduleHidingWith", "_G_1", 5, 3, e);
      }
      try {
        c_wc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:WithElems"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:moduleHidingWith", "wc", 5, 4, e);
      }
      // The location annotation is reified as a Location from the AST at ia_silver_core_location.
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:moduleHidingWith", "silver:core:location", e);
      }
      // The built node keeps the default null origin and isUniqueInvocation false from the short
      // constructor.
      return new PmoduleHidingWith(c_pkg, c_hiding, c_ns, c_with, c_wc, a_silver_core_location);
    }
    /**
     * Reads children strictly by position, then resets the counter to read annotations from
     * position 0. Nothing checks lengths, so children needs at least five entries and annos at
     * least one, or an ArrayIndexOutOfBoundsException follows.
     */
    public PmoduleHidingWith constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_pkg = children[counter];
      counter++;
      final Object c_hiding = children[counter];
      counter++;
      final Object c_ns = children[counter];
      counter++;
      final Object c_with = children[counter];
      counter++;
      final Object c_wc = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PmoduleHidingWith(c_pkg, c_hiding, c_ns, c_with, c_wc, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:moduleHidingWith";
    }
    public RTTIManager.Nonterminalton<NModuleExpr> getNonterminalton() {
      return NModuleExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text describing the child order that getChild and reify use.
      return "top::ModuleExpr ::= pkg::QName 'hiding' ns::NameList 'with' wc::WithElems ";
    }
    /**
     * Both counts agree with getNumberOfChildren and the single location annotation checked in
     * reify.
     */
    public int getChildCount() {
      return 5;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PmoduleHidingWith.occurs_inh;
    }
    public String[] getChildTypes() {
      return PmoduleHidingWith.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PmoduleHidingWith.childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PmoduleHidingWith> getProdleton() {
    return prodleton;
  }
  /**
   * Shared factory that builds nodes of this production from positional argument arrays.
   */
  public static final NodeFactory<NModuleExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NModuleExpr> {
    /**
     * Children are taken positionally in production order, and annotations[0] is used as the
     * location annotation.
     */
    public final NModuleExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PmoduleHidingWith(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
    /**
     * The type is built curried: a FunctionTypeRep created with 5 and the annotation name
     * "location" is applied in turn to the five child types, then to Location, and finally to the
     * ModuleExpr result type.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Hiding_kwd")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:definition:core:WithElems")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ModuleExpr"));
    }
    /**
     * Renders the factory as the production's full name, the same string getName returns.
     */
    public final String toString() {
      return "silver:compiler:definition:core:moduleHidingWith";
    }
  }
}
