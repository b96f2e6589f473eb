/*
 * Represents one parsed `propagate attrs on nts excluding ps;` declaration as a Silver tree node
 * of nonterminal AGDcl. Its seven children (three keyword tokens, two NameLists, a ProdNameList
 * and a semicolon) are held lazily and forced and cached on first access. Decoration uses static
 * equation tables that initProductionAttributeDefinitions fills once for all instances: unparse,
 * an env copy to each list child, and the ps child's errors. Any attribute without an equation
 * here comes from the forward tree, a PpropagateOnNTListDcl built from the three undecorated
 * lists. Prodleton and Factory rebuild the node from a reified AST or from positional argument
 * arrays.
 */
package silver.compiler.extension.autoattr;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NNameList;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;

public final class PpropagateOnNTListExcludingDcl_c extends NAGDcl {
  /**
   * Child slot indices in grammar order: 0 propagate keyword, 1 attrs, 2 on keyword, 3 nts, 4
   * excluding keyword, 5 ps, 6 semicolon. getChild, getChildLazy, the per-child tables and the
   * reify checks all rely on this order.
   */
  public static final int i__G_6 = 0;
  public static final int i_attrs = 1;
  public static final int i__G_4 = 2;
  public static final int i_nts = 3;
  public static final int i__G_2 = 4;
  public static final int i_ps = 5;
  public static final int i__G_0 = 6;
  /**
   * One entry per child slot; token slots are null and only the three nonterminal children name
   * their type.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:NameList", null, "silver:compiler:definition:core:NameList", null, "silver:compiler:extension:autoattr:ProdNameList", null };
  /**
   * Every local-attribute table below is sized by this count, so all of them stay in step with it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListExcludingDcl_c;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The attribute tables are static, so every instance of this production shares one set of
   * equations.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Sized 7, one row per child. The static block gives rows only to slots 1, 3 and 5, so token
   * rows stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
  public static final Lazy[][] childTransDecSites = new Lazy[7][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each row is sized by that child's own nonterminal counts. Slots 1 and 3 use NameList counts,
    // and slot 5 uses ProdNameList counts.
    childInheritedAttributes[1] = new Lazy[NNameList.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NNameList.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NNameList.num_syn_attrs];
	childInheritedAttributes[3] = new Lazy[NNameList.num_inh_attrs];
    childTransInheritedAttributes[3] = new Lazy[NNameList.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[NNameList.num_syn_attrs];
	childInheritedAttributes[5] = new Lazy[NProdNameList.num_inh_attrs];
    childTransInheritedAttributes[5] = new Lazy[NProdNameList.num_syn_attrs][];
    childTransDecSites[5] = new Lazy[NProdNameList.num_syn_attrs];
  }
  /**
   * Each child field holds either an unevaluated thunk or, once a getter has run, the forced value
   * that replaces it.
   */
  private Object child_propagate;
  private Object child_attrs;
  private Object child_on;
  private Object child_nts;
  private Object child_excluding;
  private Object child_ps;
  private Object child_semi;
  
  /**
   * Only isUniqueInvocation and the location annotation go to the superclass; the children are
   * stored unforced.
   */
  public PpropagateOnNTListExcludingDcl_c(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_propagate, final Object c_attrs, final Object c_on, final Object c_nts, final Object c_excluding, final Object c_ps, final Object c_semi, final Object anno_silver_core_location) {
    super(isUniqueInvocation, anno_silver_core_location);
    child_propagate = c_propagate;
    child_attrs = c_attrs;
    child_on = c_on;
    child_nts = c_nts;
    child_excluding = c_excluding;
    child_ps = c_ps;
    child_semi = c_semi;
  }
  
  /**
   * Shorter overloads fill in isUniqueInvocation as false and origin as null, ending at the full
   * constructor.
   */
  public PpropagateOnNTListExcludingDcl_c(final NOriginInfo origin, final Object c_propagate, final Object c_attrs, final Object c_on, final Object c_nts, final Object c_excluding, final Object c_ps, final Object c_semi, final Object anno_silver_core_location) {
    this(origin, false, c_propagate, c_attrs, c_on, c_nts, c_excluding, c_ps, c_semi, anno_silver_core_location);
  }
  
  public PpropagateOnNTListExcludingDcl_c(final boolean isUniqueInvocation, final Object c_propagate, final Object c_attrs, final Object c_on, final Object c_nts, final Object c_excluding, final Object c_ps, final Object c_semi, final Object anno_silver_core_location) {
    this(null, isUniqueInvocation, c_propagate, c_attrs, c_on, c_nts, c_excluding, c_ps, c_semi, anno_silver_core_location);
  }
  
  public PpropagateOnNTListExcludingDcl_c(final Object c_propagate, final Object c_attrs, final Object c_on, final Object c_nts, final Object c_excluding, final Object c_ps, final Object c_semi, final Object anno_silver_core_location) {
    this(null, c_propagate, c_attrs, c_on, c_nts, c_excluding, c_ps, c_semi, anno_silver_core_location);
  }
  
  public final TPropagate_kwd getChild__G_6() {
    // Util.demand forces the thunk, and writing the result back means later calls skip evaluation.
    // If the value is not the expected token or nonterminal, the cast throws ClassCastException.
    // The six getters below follow the same pattern.
    final TPropagate_kwd result = (TPropagate_kwd) Util.demand(child_propagate);
    child_propagate = result;
    return result;
  }
  
  public final NNameList getChild_attrs() {
    final NNameList result = (NNameList) Util.demand(child_attrs);
    child_attrs = result;
    return result;
  }
  
  public final TOn_kwd getChild__G_4() {
    final TOn_kwd result = (TOn_kwd) Util.demand(child_on);
    child_on = result;
    return result;
  }
  
  public final NNameList getChild_nts() {
    final NNameList result = (NNameList) Util.demand(child_nts);
    child_nts = result;
    return result;
  }
  
  public final TExcluding_kwd getChild__G_2() {
    final TExcluding_kwd result = (TExcluding_kwd) Util.demand(child_excluding);
    child_excluding = result;
    return result;
  }
  
  public final NProdNameList getChild_ps() {
    final NProdNameList result = (NProdNameList) Util.demand(child_ps);
    child_ps = result;
    return result;
  }
  
  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t) Util.demand(child_semi);
    child_semi = result;
    return result;
  }
  
  @Override()
  public Object getChild(final int i) {
    switch(i) {
      case 0: return getChild__G_6();
      case 1: return getChild_attrs();
      case 2: return getChild__G_4();
      case 3: return getChild_nts();
      case 4: return getChild__G_2();
      case 5: return getChild_ps();
      case 6: return getChild__G_0();
      default: return null;
    }
  }
  
  @Override()
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return child_propagate;
      case 1: return child_attrs;
      case 2: return child_on;
      case 3: return child_nts;
      case 4: return child_excluding;
      case 5: return child_ps;
      case 6: return child_semi;
      default: return null;
    }
  }
  
  @Override()
  public Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 7;
  }
  
  @Override()
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int inhVarField) {
    return localInheritedAttributes[inhVarField];
  }
  
  public Lazy[] getChildInheritedAttributes(final int inhVarField) {
    return childInheritedAttributes[inhVarField];
  }
  
  public Lazy[][] getLocalTransInheritedAttributes(final int inhVarField) {
    return localTransInheritedAttributes[inhVarField];
  }
  
  public Lazy[][] getChildTransInheritedAttributes(final int inhVarField) {
    return childTransInheritedAttributes[inhVarField];
  }
  
  public Lazy[] getLocalTransDecSites(final int inhVarField) {
    return localTransDecSites[inhVarField];
  }
  
  public Lazy[] getChildTransDecSites(final int inhVarField) {
    return childTransDecSites[inhVarField];
  }
  
  @Override()
  public Node evalUndecorate(final DecoratedNode context) {
    return new PpropagateOnNTListExcludingDcl_c(child_propagate,context.childUndecoratedLazy(i_attrs),child_on,context.childUndecoratedLazy(i_nts),child_excluding,context.childUndecoratedLazy(i_ps),child_semi,anno_silver_core_location);
  }
  
  @Override()
  public boolean hasForward() {
    return true;
  }
  
  @Override()
  public Node evalForward(final DecoratedNode context) {
    return new PpropagateOnNTListDcl(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_attrs)), Thunk.transformUndecorate(context.childDecoratedLazy(i_nts)), Thunk.transformUndecorate(context.childDecoratedLazy(i_ps)), new Thunk(new Thunk.Evaluable<Object>() {
      @Override()
      public final Object eval() {
        // Recovers the term that this context decorated and reads its location annotation. The
        // cast to Alocation expects that term to carry one.
        return Util.<Alocation>uncheckedCast((PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }
  
  @Override()
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  
  @Override()
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  
  @Override()
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  
  @Override()
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  @Override()
  public String getName() {
    return "silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c";
  }
  
  @Override()
  public final TypeRep getType() {
    try {
      
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd"), Reflection.getType(getChild__G_6()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c'", e);
    }
    try {
      
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(getChild_attrs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c'", e);
    }
    try {
      
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_4()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c'", e);
    }
    try {
      
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(getChild_nts()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'nts' of production 'silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c'", e);
    }
    try {
      
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Excluding_kwd"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c'", e);
    }
    try {
      
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), Reflection.getType(getChild_ps()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c'", e);
    }
    try {
      
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  
  /**
   * Writes this production's equations into the shared static tables. It must run before any
   * instance is decorated, or lookups find null slots.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      @Override()
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Joins the pieces into one string. For example, if attrs unparses as "a", nts as "X" and
        // ps as "p", the result is "propagate a on X excluding p;".
        return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(i_attrs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter)context.childDecorated(i_nts).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new StringCatter(new StringCatter(" excluding "), new StringCatter((StringCatter)context.childDecorated(i_ps).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList), new StringCatter(";")))))));
      }
    };
    // attrs receives the parent's env unchanged. The next two equations do the same for nts and
    // ps, each using its own nonterminal's env index.
    childInheritedAttributes[i_attrs][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NameList] = new Lazy() {
        @Override()
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
        }
    };
    childInheritedAttributes[i_nts][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_NameList] = new Lazy() {
        @Override()
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
        }
    };
    childInheritedAttributes[i_ps][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList] = new Lazy() {
        @Override()
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
        }
    };
    // The errors collection may already have been created by another contributor. It is created
    // only when the slot is still empty, so pieces added elsewhere are kept.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
        @Override()
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return context.childDecorated(i_ps).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
        }
    });
  }
  
  /**
   * Runtime type information for this production, used to rebuild nodes from reified ASTs or from
   * direct argument arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOnNTListExcludingDcl_c> {
    public Prodleton() { }
    @Override()
    public PpropagateOnNTListExcludingDcl_c reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This length check runs only when Java assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      int locationIndex = 0;
      {
        // Checks run in order: the requested result type must unify with AGDcl, then the child
        // count must be exactly 7. After that the annotation names must equal the expected array.
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
        if(!TypeRep.unify(resultType, givenType)) {
          final SilverError e = new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c AST.");
          throw e;
        }
      }
      if(childASTs.length != 7) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c expected 7 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = { "silver:core:location" };
      // Arrays.equals compares in order, so a missing, extra or renamed annotation fails here with
      // a SilverError listing both sets.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_propagate = null;
      Object c_attrs = null;
      Object c_on = null;
      Object c_nts = null;
      Object c_excluding = null;
      Object c_ps = null;
      Object c_semi = null;
      // Reification code for the `location' annotation.
      Object anno_silver_core_location = null;
      // Each child is reified against its expected type in slot order. The first failure stops
      // reification and is rethrown with the child name, the child count 7 and its index.
      try {
      	c_propagate = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd"), childASTs[0]);
      } catch(final SilverException e) {
      	throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_6", 7, 0, e);
      }
      try {
      	c_attrs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[1]);
      } catch(final SilverException e) {
      	throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "attrs", 7, 1, e);
      }
      try {
      	c_on = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[2]);
      } catch(final SilverException e) {
      	throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_4", 7, 2, e);
      }
      try {
      	c_nts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[3]);
      } catch(final SilverException e) {
      	throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "nts", 7, 3, e);
      }
      try {
      	c_excluding = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Excluding_kwd"), childASTs[4]);
      } catch(final SilverException e) {
      	throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_2", 7, 4, e);
      }
      try {
      	c_ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[5]);
      } catch(final SilverException e) {
      	throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "ps", 7, 5, e);
      }
      try {
      	c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
      } catch(final SilverException e) {
      	throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "_G_0", 7, 6, e);
      }
      try {
      	// The location is the only annotation, so it is always at index 0 after the name check
      	// above.
      	anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final SilverException e) {
      	throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c", "silver:core:location", e);
      }
      final Object result = new PpropagateOnNTListExcludingDcl_c(c_propagate, c_attrs, c_on, c_nts, c_excluding, c_ps, c_semi, anno_silver_core_location);
      return Util.<PpropagateOnNTListExcludingDcl_c>uncheckedCast(result);
    }
    @Override()
    public PpropagateOnNTListExcludingDcl_c constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_propagate = children[counter];
      ++counter;
      final Object c_attrs = children[counter];
      ++counter;
      final Object c_on = children[counter];
      ++counter;
      final Object c_nts = children[counter];
      ++counter;
      final Object c_excluding = children[counter];
      ++counter;
      final Object c_ps = children[counter];
      ++counter;
      final Object c_semi = children[counter];
      ++counter;
      counter = 0;
      final Object anno_silver_core_location = annos[counter];
      ++counter;
      final PpropagateOnNTListExcludingDcl_c result = new PpropagateOnNTListExcludingDcl_c(c_propagate, c_attrs, c_on, c_nts, c_excluding, c_ps, c_semi, anno_silver_core_location);
      return result;
    }
    @Override()
    public String getName() {
      return "silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c";
    }
    @Override()
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    @Override()
    public String getTypeUnparse() {
      // The declared signature, matching the slot order and child types used throughout this
      // class.
      return "top::AGDcl ::= 'propagate' attrs::NameList 'on' nts::NameList 'excluding' ps::ProdNameList ';' ";
    }
    @Override()
    public int getChildCount() {
      return 7;
    }
    @Override()
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override()
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override()
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  @Override()
  public RTTIManager.Prodleton<PpropagateOnNTListExcludingDcl_c> getProdleton() {
    return prodleton;
  }
  
  /**
   * Shared singleton returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PpropagateOnNTListExcludingDcl_c> prodleton = new Prodleton();
  public static final NodeFactory<NAGDcl> factory = new Factory();
  /**
   * Builds nodes from positional arrays: children[0] to children[6] in slot order and
   * annotations[0] as location. The originCtx argument is not used.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    public Factory() { }
    @Override()
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpropagateOnNTListExcludingDcl_c(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    @Override()
    public final AppTypeRep getType() {
      // Curried function type built from a seven-parameter FunctionTypeRep with a named location
      // parameter. It is applied to the seven child types in slot order, then to Location, and the
      // result type is AGDcl.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:autoattr:Propagate_kwd")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:extension:autoattr:Excluding_kwd")), new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    @Override()
    public final String toString() {
      return "silver:compiler:extension:autoattr:propagateOnNTListExcludingDcl_c";
    }
  }
  
}
