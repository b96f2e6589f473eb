/*
 * Builds the attribute-grammar node for one AGDcl production with five children and a location
 * annotation. Its attribute equations live in static tables indexed by attribute number, and
 * initProductionAttributeDefinitions fills them once. Typed getters force each stored child on
 * first access and cache the result. Unparsing gives "attribute <at><attl> occurs on <nt><nttl>;".
 * Occurrence definitions start from an empty base, and the errors collect the msg list, nt's
 * lookup errors and nttl's type-variable errors, plus an arity and kind check of nttl against the
 * first type declaration found for nt. The nested Prodleton and Factory build instances from
 * reflected ASTs or from positional arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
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

import java.util.Arrays;

import silver.compiler.definition.env.NTypeDclInfo;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.ParrowKind;
import silver.compiler.definition.type.PprettyKind;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcompose;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pimplode;
import silver.langutil.Perr;

/**
 * A concrete AGDcl node whose per-instance state is only the five child slots. The location is
 * handed to the NAGDcl constructor. Every equation, child inherited table and local table is
 * static, so all instances share them, and each one reads its own children through the
 * DecoratedNode context it is evaluated in.
 */
public final class PerrorAttributionDcl extends NAGDcl {
  /**
   * Child positions used by every getter, by getChild and by the equations through
   * context.childDecorated and childAsIs. These indices, the switch cases and the order of Factory
   * and constructDirect arrays must all stay in step.
   */
  public static final int i_msg = 0;
  public static final int i_at = 1;
  public static final int i_attl = 2;
  public static final int i_nt = 3;
  public static final int i_nttl = 4;
  /**
   * Nonterminal names of the children, indexed by child position. msg and at are null here, and
   * the nonterminal children attl, nt and nttl carry their names. Prodleton.getChildTypes returns
   * this array.
   */
  public static final String[] childTypes = new String[] {null, null, "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};
  /**
   * The local-attribute count comes from the shared Init registry, and the six local tables below
   * are sized by it. Each of getLocal, getLocalDecSite, getLocalIsForward and getNameOfLocalAttr
   * indexes them with i in 0 to num_local_attrs-1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_errorAttributionDcl;
  public static final String[] occurs_local = new String[PerrorAttributionDcl.num_local_attrs];
  /**
   * Sized by AGDcl's inherited-attribute count. No entry is set here, and hasForward returns
   * false, so the forward path does not use it.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  /**
   * One slot per AGDcl synthesized attribute, indexed by the Init constant for that attribute.
   * Slots with no equation stay null. Collection attributes (occursDefs, errors) hold a
   * CollectionAttribute object that gathers base and pieces.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * The outer index is the child position. The inner array holds the equations that supply that
   * child's inherited attributes and is allocated in the static block. Slot 0 stays null because
   * msg is a list with no inherited attributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[PerrorAttributionDcl.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PerrorAttributionDcl.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PerrorAttributionDcl.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PerrorAttributionDcl.num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PerrorAttributionDcl.num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[PerrorAttributionDcl.num_local_attrs][];
  /**
   * Holds -1 for each of the five children. Its length has to match the child count of 5.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PerrorAttributionDcl.num_local_attrs];
  /**
   * Each child slot starts as whatever the caller passed, either a value or a deferred one. It is
   * overwritten with the forced value the first time its typed getter runs.
   */
  private Object child_msg;
  private Object child_at;
  private Object child_attl;
  private Object child_nt;
  private Object child_nttl;
  /**
   * The reflection handle, which reify and constructDirect use to build instances from ASTs or
   * arrays. Both this field and the factory are assigned in the static block after the child
   * tables are allocated.
   */
  public static final RTTIManager.Prodleton<PerrorAttributionDcl> prodleton;
  public static final NodeFactory<NAGDcl> factory;

  static {
    // Allocates inherited and translation tables for children 1 to 4, sized by the counts of QName
    // or BracketedOptTypeExprs for that position. The equations installed later write into these
    // arrays, so each one must exist before initProductionAttributeDefinitions runs.
    childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
    childInheritedAttributes[3] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[3] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
    prodleton = new Prodleton();
    factory = new Factory();
  }

  /**
   * The main constructor. The origin and isUniqueInvocation arguments are accepted but not stored,
   * and location goes to the NAGDcl constructor together with true. The other three constructors
   * delegate here, passing false for isUniqueInvocation or null for origin.
   */
  public PerrorAttributionDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object msg, final Object at, final Object attl, final Object nt, final Object nttl, final Object location) {
    super(true, location);
    this.child_msg = msg;
    this.child_at = at;
    this.child_attl = attl;
    this.child_nt = nt;
    this.child_nttl = nttl;
  }

  /**
   * Same as the main constructor with isUniqueInvocation set to false.
   */
  public PerrorAttributionDcl(final NOriginInfo origin, final Object msg, final Object at, final Object attl, final Object nt, final Object nttl, final Object location) {
    this(origin, false, msg, at, attl, nt, nttl, location);
  }

  /**
   * Same as the main constructor with a null origin.
   */
  public PerrorAttributionDcl(final boolean isUniqueInvocation, final Object msg, final Object at, final Object attl, final Object nt, final Object nttl, final Object location) {
    this(null, isUniqueInvocation, msg, at, attl, nt, nttl, location);
  }

  /**
   * The shortest form. It passes a null origin and false for isUniqueInvocation, and Factory,
   * reify and constructDirect all use it.
   */
  public PerrorAttributionDcl(final Object msg, final Object at, final Object attl, final Object nt, final Object nttl, final Object location) {
    this(null, msg, at, attl, nt, nttl, location);
  }

  /**
   * Passes the stored value through Util.demand, casts it to the list type, and writes it back so
   * later calls skip the demand step. A wrong runtime type shows up here as a ClassCastException.
   */
  public final common.ConsCell getChild_msg() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_msg);
    this.child_msg = result;
    return result;
  }

  /**
   * The at child is held already decorated, so the cast is to DecoratedNode rather than to a QName
   * nonterminal. The value is cached back the same way as the other getters.
   */
  public final common.DecoratedNode getChild_at() {
    final common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(this.child_at);
    this.child_at = result;
    return result;
  }

  /**
   * Forces attl, caches it and returns the BracketedOptTypeExprs nonterminal.
   */
  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_attl() {
    final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)common.Util.demand(this.child_attl);
    this.child_attl = result;
    return result;
  }

  /**
   * Forces nt, caches it and returns it as an undecorated QName. Decoration happens through the
   * context, using the inherited equations at index 3.
   */
  public final silver.compiler.definition.core.NQName getChild_nt() {
    final silver.compiler.definition.core.NQName result = (silver.compiler.definition.core.NQName)common.Util.demand(this.child_nt);
    this.child_nt = result;
    return result;
  }

  /**
   * Forces nttl and caches it the same way as attl.
   */
  public final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs getChild_nttl() {
    final silver.compiler.definition.type.syntax.NBracketedOptTypeExprs result = (silver.compiler.definition.type.syntax.NBracketedOptTypeExprs)common.Util.demand(this.child_nttl);
    this.child_nttl = result;
    return result;
  }

  /**
   * Forces and returns the child at position i by delegating to the typed getters. Any index
   * outside 0 to 4 yields null rather than throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
      case 0: return this.getChild_msg();
      case 1: return this.getChild_at();
      case 2: return this.getChild_attl();
      case 3: return this.getChild_nt();
      case 4: return this.getChild_nttl();
      default: return null;
    }
  }

  /**
   * Returns the raw slot without forcing it. Before the first getter call this may be the deferred
   * value; afterwards it is the cached forced one. Out-of-range indices give null.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return this.child_msg;
      case 1: return this.child_at;
      case 2: return this.child_attl;
      case 3: return this.child_nt;
      case 4: return this.child_nttl;
      default: return null;
    }
  }

  /**
   * The switch has only a default case, so every index returns null, and no child of this node has
   * a decoration site.
   */
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * Looks up the shared equation by attribute index. Null means no equation, and an index past
   * num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int i) {
    return PerrorAttributionDcl.synthesizedAttributes[i];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return PerrorAttributionDcl.localInheritedAttributes[i];
  }

  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return PerrorAttributionDcl.childInheritedAttributes[i];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return PerrorAttributionDcl.localTransInheritedAttributes[i];
  }

  public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
    return PerrorAttributionDcl.childTransInheritedAttributes[i];
  }

  public common.Lazy[] getLocalTransDecSites(final int i) {
    return PerrorAttributionDcl.localTransDecSites[i];
  }

  public common.Lazy[] getChildTransDecSites(final int i) {
    return PerrorAttributionDcl.childTransDecSites[i];
  }

  /**
   * Rebuilds an undecorated replacement as a PerrorAGDcl. It keeps the msg child unforced through
   * childAsIsLazy and drops at, attl, nt and nttl. Its location is computed lazily from the term
   * this context decorated, not from this node's own field.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PerrorAGDcl(false, context.childAsIsLazy(i_msg), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        // Recovers the undecorated term behind context and casts it to Alocation to read its
        // location annotation. This relies on that term carrying silver:core:location.
        return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }

  /**
   * This production defines no forward. For that reason evalForward throws and the forward
   * inherited table is never filled.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward. It throws an internal error naming the
   * production.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:errorAttributionDcl erroneously claimed to forward");
  }

  public common.Lazy getForwardInheritedAttributes(final int i) {
    return PerrorAttributionDcl.forwardInheritedAttributes[i];
  }

  public common.Lazy getLocal(final int i) {
    return PerrorAttributionDcl.localAttributes[i];
  }

  public common.Lazy getLocalDecSite(final int i) {
    return PerrorAttributionDcl.localDecSites[i];
  }

  public boolean getLocalIsForward(final int i) {
    return PerrorAttributionDcl.localIsForward[i];
  }

  public final int getNumberOfLocalAttrs() {
    return PerrorAttributionDcl.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return PerrorAttributionDcl.occurs_local[i];
  }

  /**
   * The fully qualified production name, the same one returned by Prodleton.getName,
   * Factory.toString and the error messages in this file.
   */
  public String getName() {
    return "silver:compiler:definition:core:errorAttributionDcl";
  }

  /**
   * Checks each child's runtime type against the declared signature, in child order. It returns
   * AGDcl only if all five unify. Calling it forces every child through its getter.
   */
  public final common.TypeRep getType() {
    try {
      // The getter runs inside the try, so a SilverException thrown while forcing msg is also
      // wrapped, with the child name attached. A failed unification throws SilverInternalError,
      // which is then wrapped as a TraceException naming 'msg'.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")), common.Reflection.getType(this.getChild_msg()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'msg' of production 'silver:compiler:definition:core:errorAttributionDcl'", e);
    }
    try {
      // at must unify with Decorated QName, unlike nt, which is checked as a plain QName.
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(this.getChild_at()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:core:errorAttributionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(this.getChild_attl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:core:errorAttributionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_nt()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:core:errorAttributionDcl'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(this.getChild_nttl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'nttl' of production 'silver:compiler:definition:core:errorAttributionDcl'", e);
    }
    // Reached only when all five checks pass. The result type is the nonterminal itself, since the
    // production has no type parameters.
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Installs this production's equations into the shared static tables. It expects the tables from
   * the static block to exist, and has to run before any instance is decorated. For the collection
   * attributes it creates the slot on demand, then adds a base or a piece.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse equation builds the text through right-nested String appends, each tail deferred
    // in a Thunk. For example, at "a", attl "<T>", nt "N" and nttl "<T>" give "attribute a<T>
    // occurs on N<T>;".
    PerrorAttributionDcl.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = (common.OriginContext)context .originCtx;
      // Each level appends one fragment to the deferred rest, so a child's unparse is read only
      // when the string is demanded. at's unparse is read through its already-decorated child.
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("attribute "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_at, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter(" occurs on "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_nt, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // The innermost append joins nttl's unparse with the closing ";". This
                          // fixes the order as at, attl, " occurs on ", nt, nttl, ";".
                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.StringCatter(";")}, null);
                        }
                      })}, null);
                    }
                  })}, null);
                }
              })}, null);
            }
          })}, null);
        }
      })}, null);
    }};
    // Creates the occursDefs collection only if no other code path has already placed one in the
    // slot, so a collection that already exists is reused rather than replaced.
    if(PerrorAttributionDcl.synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      PerrorAttributionDcl.synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAoccursDefs(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)PerrorAttributionDcl.synthesizedAttributes[Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = (common.OriginContext)context .originCtx;
      // The base contribution is the empty list. This production declares no occurrence, so any
      // other contributions come only from pieces added elsewhere.
      return common.ConsCell.nil;
    }});
    // The errors slot is created on demand before each addPiece. Whichever of the three blocks
    // runs first makes the CAerrors, and the later blocks add to the same instance.
    if(PerrorAttributionDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      PerrorAttributionDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)PerrorAttributionDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = (common.OriginContext)context .originCtx;
      // The first errors piece is the msg child itself, passed as-is. Messages supplied at
      // construction are reported without change.
      return context.childAsIs(i_msg);
    }});
    // nttl's initialEnv is the env of the enclosing AGDcl.
    PerrorAttributionDcl.childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = (common.OriginContext)context .originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    // attl resolves names in the environment produced by nttl's envBindingTyVars, so type
    // variables bound by nttl are in scope for attl. Reading it decorates nttl through its own
    // inherited equations.
    PerrorAttributionDcl.childInheritedAttributes[2][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = (common.OriginContext)context .originCtx;
      return context.childDecorated(i_nttl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    }};
    // nt is looked up in the enclosing AGDcl env, without the type variables bound by nttl.
    PerrorAttributionDcl.childInheritedAttributes[3][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = (common.OriginContext)context .originCtx;
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};
    // nttl's own env is its envBindingTyVars. Computing envBindingTyVars must therefore not read
    // nttl's env, or the equation would depend on itself.
    PerrorAttributionDcl.childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = (common.OriginContext)context .originCtx;
      return context.childDecorated(i_nttl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
    }};
    // The same on-demand creation guard as above, so this piece lands in the shared errors
    // collection.
    if(PerrorAttributionDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      PerrorAttributionDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((common.CollectionAttribute)PerrorAttributionDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = (common.OriginContext)context .originCtx;
      // The second errors piece appends two lists through the list Semigroup: nt's type-lookup
      // errors, then nttl's errorsTyVars. For example, lookup errors [e1] and tyvar errors [e2]
      // give [e1, e2].
      return ((common.NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // lookupType on nt is a decorated QNameLookup, and its errors attribute is read from
          // that node.
          return ((common.DecoratedNode)context.childDecorated(i_nt).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
        }
      }), context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
    }});
    // A third guard before the kind and arity piece, added to the same errors collection.
    if(PerrorAttributionDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      PerrorAttributionDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    // Checks the arity and the kinds of the nonterminal's type arguments against its declaration.
    ((common.CollectionAttribute)PerrorAttributionDcl.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = (common.OriginContext)context .originCtx;
      // The whole check is deferred in a Thunk. No lookup, decoration or kind computation happens
      // until the errors list is demanded.
      return new Thunk<>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          final Thunk<ConsCell> matchExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              // The scrutinee is the dcls list from nt's type lookup. If it is empty, the match
              // falls to matchFailNoDcl and the piece contributes nothing.
              return (ConsCell)((DecoratedNode)context.childDecorated(i_nt).synthesized(Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
            }
          });
          return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              // The final fallback for every failed match path. It evaluates to the empty list, so
              // a missing or non-matching declaration adds no error here, since any lookup error
              // already comes from the previous piece.
              final Thunk<ConsCell> matchFailNoDcl = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {
                  return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                    public final ConsCell eval() {
                      new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                        public final ConsCell eval() {
                          return (ConsCell)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core OccursDcl.sv:151:4\n")));
                        }
                      });
                      return ConsCell.nil;
                    }
                  }).eval();
                }
              });
              // Matches on the dcls list: a non-empty list goes on to the declaration check, and
              // an empty one returns matchFailNoDcl.
              return new PatternLazy<ConsCell, ConsCell>() {
                public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
                  final ConsCell scrutinee = scrutineeIter;
                  // Only the head declaration is examined. The tail is not inspected, so later
                  // declarations for the same name do not affect this check.
                  if (!scrutineeIter.nil()) {
                    // The head is cast to NTypeDclInfo and later decorated with this context and
                    // no inherited attributes, so that its forwards can be followed.
                    final Thunk<NTypeDclInfo> firstDcl = new Thunk<>(new Thunk.Evaluable<NTypeDclInfo>() {
                      public final NTypeDclInfo eval() {
                        return (NTypeDclInfo)scrutinee.head();
                      }
                    });
                    new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        return scrutinee.tail();
                      }
                    });
                    return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        // The fallback when the decorated declaration is not a PntDcl and has no
                        // forward. It defers to matchFailNoDcl and so also yields the empty list.
                        final Thunk<ConsCell> matchFailDcl = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          public final ConsCell eval() {
                            return (ConsCell)matchFailNoDcl.eval();
                          }
                        });
                        // Matches the decorated declaration against PntDcl. The argument is the
                        // head declaration decorated in the current context.
                        return new PatternLazy<DecoratedNode, ConsCell>() {
                          public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                            // Loops until it meets a PntDcl node or a node with no forward. Each
                            // pass that fails to match replaces scrutineeIter with its forward.
                            while (true) {
                              final DecoratedNode scrutinee = scrutineeIter;
                              final Node scrutineeNode = scrutinee.getNode();
                              // Only the PntDcl case reaches the arity and kind checks. Its child
                              // 1 is the list of declared kinds used below.
                              if (scrutineeNode instanceof PntDcl) {
                                new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                  public final StringCatter eval() {
                                    return (StringCatter)scrutinee.childAsIs(0);
                                  }
                                });
                                // ks is the declared kind list. It is compared by length with
                                // nttl's types and, element by element, with their kindrep values.
                                final Thunk<ConsCell> ks = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    return (ConsCell)scrutinee.childAsIs(1);
                                  }
                                });
                                new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    return (Boolean)scrutinee.childAsIs(2);
                                  }
                                });
                                new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                  public final Boolean eval() {
                                    return (Boolean)scrutinee.childAsIs(3);
                                  }
                                });
                                // Builds a chain of match-failure thunks, each delegating to the
                                // one before. The last case in the chain, matchFail5, reaches
                                // matchFailDcl and so the empty list.
                                return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  public final ConsCell eval() {
                                    final Thunk<ConsCell> matchFail1 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        return (ConsCell)matchFailDcl.eval();
                                      }
                                    });
                                    return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                      public final ConsCell eval() {
                                        final Thunk<ConsCell> matchFail2 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            return (ConsCell)matchFail1.eval();
                                          }
                                        });
                                        return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                          public final ConsCell eval() {
                                            final Thunk<ConsCell> matchFail3 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                              public final ConsCell eval() {
                                                return (ConsCell)matchFail2.eval();
                                              }
                                            });
                                            return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                              public final ConsCell eval() {
                                                final Thunk<ConsCell> matchFail4 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                  public final ConsCell eval() {
                                                    return (ConsCell)matchFail3.eval();
                                                  }
                                                });
                                                return (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                  public final ConsCell eval() {
                                                    // matchFail5 is what the kind test returns when both
                                                    // the arity and the kinds agree. Through the chain
                                                    // it resolves to the empty list, so a correct use
                                                    // reports nothing here.
                                                    final Thunk<ConsCell> matchFail5 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                                      public final ConsCell eval() {
                                                        return (ConsCell)matchFail4.eval();
                                                      }
                                                    });
      // Wrong number of type arguments
      return ((Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
        public final Boolean eval() {
          // Each branch wraps ks in its own thunk, boundKs, before using it.
          final Thunk<ConsCell> boundKs = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              return (ConsCell)ks.eval();
            }
          });
          // Arity test: the lengths of ks and of nttl's types are compared with Integer
          // inequality. For example, ks of length 2 against 1 provided type gives true, and that
          // selects the arity error.
          return (Boolean)new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {boundKs}, null);
            }
          }), new Thunk<>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The number of type arguments actually written is the length of nttl's synthesized
              // types list.
              return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
            }
          })}, null);
        }
      }).eval()).booleanValue()
      ? (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          final Thunk<ConsCell> boundKs = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              return (ConsCell)ks.eval();
            }
          });
          // The arity error is a one-element list built with cons onto nil. Only the arity error
          // is reported, because the kind test is in the else branch and runs only when the
          // lengths match.
          return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The error is built as a Perr with a fresh construction origin. Its location comes
              // from nt's undecorated term, so the message points at the nonterminal name.
              return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Recovers the term that nt's decorated node was made from and reads its
                  // location annotation.
                  return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_nt)))).getAnno_silver_core_location();
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Message text, nested appends: nt's name, " expects ", declared count, " type
                  // variables, but ", provided count, " were provided.". For example, nt named N
                  // with 2 declared and 1 given gives "N expects 2 type variables, but 1 were
                  // provided.".
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_nt, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" expects "), new Thunk<>(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // The declared count is the length of ks, turned into a String with
                              // the Integer conversion.
                              return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {boundKs}, null);
                                }
                              })}, null);
                            }
                          }), new Thunk<>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" type variables, but "), new Thunk<>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          // The provided count is computed again as the length of
                                          // nttl's types, just as in the test above.
                                          return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
                                        }
                                      })}, null);
                                    }
                                  }), new StringCatter(" were provided.")}, null);
                                }
                              })}, null);
                            }
                          })}, null);
                        }
                      })}, null);
                    }
                  })}, null);
                }
              }));
            }
          }), ConsCell.nil);
        }
      }).eval()
      // Kinds of the type arguments differ from the declared ones
      : ((Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() {
        public final Boolean eval() {
          // Reached only when the lengths are equal. This is the kind test, reading the declared
          // kinds again through a fresh boundKs.
          final Thunk<ConsCell> boundKs = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              return (ConsCell)ks.eval();
            }
          });
          // Compares ks with the mapped list using list inequality built from Kind's comparison
          // and equality. Since the lengths are already equal, it is true when any position
          // differs.
          return (Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq())).invoke(new OriginContext(context.getNode(), null), new Object[] {boundKs, new Thunk<>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Maps each written type to its kind to produce the list compared with ks. For
              // example, types t1 and t2 give the list of their kindrep values, in order.
              return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<NKind>() {
                public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                  // Each Type is decorated in this context with no inherited attributes, and its
                  // kindrep is read. A type whose kind depends on inherited attributes would not
                  // get them here.
                  return (NKind)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                }

                public final TypeRep getType() {
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
                }

                public final String toString() {
                  // Labels the lambda in diagnostics output.
                  return "lambda at silver:compiler:definition:core:OccursDcl.sv:156:45";
                }
              }, context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
            }
          })}, null);
        }
      }).eval()).booleanValue()
      ? (ConsCell)new Thunk<>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          final Thunk<ConsCell> boundKs = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              return (ConsCell)ks.eval();
            }
          });
          // The kind error is also a one-element list, located at nt just like the arity error.
          return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_nt)))).getAnno_silver_core_location();
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_nt, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new Thunk<>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" had kind "), new Thunk<>(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // The declared kind is rebuilt by folding ks from the right with the
                              // arrow-kind constructor, starting from the star kind. For example,
                              // ks [k1, k2] gives arrowKind(k1, arrowKind(k2, star)), and its
                              // typepp attribute is printed.
                              return ((Decorable)Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), ParrowKind.factory, new Thunk<>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The star kind is the result end of the folded arrow chain. An
                                  // empty ks would print as the star kind alone.
                                  return new PstarKind(false);
                                }
                              }), boundKs))).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind);
                            }
                          }), new Thunk<>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // Message text: nt's name, " had kind ", the folded declared kind, "
                              // but type variable(s) have kind(s) ", the comma-separated actual
                              // kinds, and ".".
                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" but type variable(s) have kind(s) "), new Thunk<>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                    public final Object eval() {
                                      // The actual kinds are joined with ", " after each type has
                                      // been turned into its kind and pretty-printed.
                                      return Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk<>(new Thunk.Evaluable<Object>() {
                                        public final Object eval() {
                                          return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                            public final Object eval() {
                                              // Composes prettyKind with the decorate-and-kindrep
                                              // lambda, so each Type maps straight to its printed
                                              // kind. This uses the same inherited-free decoration
                                              // as the comparison above.
                                              return Util.uncheckedCast(Pcompose.invoke(new OriginContext(context.getNode(), null), PprettyKind.factory, new NodeFactory<NKind>() {
                                                public final NKind invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                                                  return (NKind)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                                                }

                                                public final TypeRep getType() {
                                                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
                                                }

                                                public final String toString() {
                                                  return "lambda at silver:compiler:definition:core:OccursDcl.sv:159:87";
                                                }
                                              }));
                                            }
                                          }), context.childDecoratedSynthesizedLazy(i_nttl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
                                        }
                                      }));
                                    }
                                  }), new StringCatter(".")}, null);
                                }
                              })}, null);
                            }
                          })}, null);
                        }
                      })}, null);
                    }
                  })}, null);
                }
              }));
            }
          }), ConsCell.nil);
        }
      }).eval()
      : matchFail5.eval();
                                                  }
                                                }).eval();
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }
                                    }).eval();
                                  }
                                }).eval();
                              }
                              // Without a forward, the search cannot continue, so the result is
                              // matchFailDcl, which is the empty list.
                              if (!scrutineeIter.getNode().hasForward()) {
                                return (ConsCell)matchFailDcl.eval();
                              }
                              // Moves on to the forwarded node and retries the PntDcl match on the
                              // next pass of the loop.
                              scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }.eval(context, ((NTypeDclInfo)firstDcl.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
                      }
                    }).eval();
                  }
                  // The dcls list was empty, so nothing is checked and the result is the empty
                  // list.
                  return (ConsCell)matchFailNoDcl.eval();
                }
              }.eval(context, (ConsCell)matchExpr.eval());
            }
          }).eval();
        }
      }).eval();
    }});
  }

  /**
   * Reflection support: it rebuilds this production from an AST, constructs it from arrays, and
   * reports its name, signature, counts and child tables to RTTIManager.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PerrorAttributionDcl> {
    /**
     * Validates that resultType unifies with AGDcl, that there are exactly 5 children and that the
     * only annotation is silver:core:location. It then reifies each child with its declared type
     * and finally the annotation, failing at the first problem.
     */
    public PerrorAttributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // The requested type must unify with AGDcl. Otherwise a SilverError reports both types,
      // which stops reification before any child is touched.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:errorAttributionDcl AST.");
      }
      // The child count must be exactly 5. For example, an AST with 4 children fails here with
      // "expected 5 child(ren), but got 4."
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:definition:core:errorAttributionDcl expected 5 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals requires the same names in the same order, so a missing annotation or an
      // extra one is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:errorAttributionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child is reified in order against the type that getType later checks. A failure is
      // wrapped with the child's name, the total count of 5 and its index.
      Object c_msg = null;
      try {
        c_msg = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")), childASTs[0]);
      } catch(final SilverException e) {
        // Wraps the failure with production name, child name, child count and index 0. The other
        // four children follow the same pattern with indices 1 to 4.
        throw new ChildReifyTraceException("silver:compiler:definition:core:errorAttributionDcl", "msg", 5, 0, e);
      }
      Object c_at = null;
      try {
        c_at = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:errorAttributionDcl", "at", 5, 1, e);
      }
      Object c_attl = null;
      try {
        c_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:errorAttributionDcl", "attl", 5, 2, e);
      }
      Object c_nt = null;
      try {
        c_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[3]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:errorAttributionDcl", "nt", 5, 3, e);
      }
      Object c_nttl = null;
      try {
        c_nttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[4]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:errorAttributionDcl", "nttl", 5, 4, e);
      }
      // The only annotation is reified as a Location from annotationASTs[0]. This relies on the
      // name check above to guarantee that the entry exists.
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:errorAttributionDcl", "silver:core:location", e);
      }
      // Builds the instance with the reified values as its children. Each typed getter can then
      // force them as usual.
      return new PerrorAttributionDcl(c_msg, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
    }

    /**
     * Reads children 0 to 4 in the production's child order and annotation 0 as the location.
     * Arrays that are too short throw ArrayIndexOutOfBoundsException.
     */
    public PerrorAttributionDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_msg = children[counter];
      counter++;
      final Object c_at = children[counter];
      counter++;
      final Object c_attl = children[counter];
      counter++;
      final Object c_nt = children[counter];
      counter++;
      final Object c_nttl = children[counter];
      counter++;
      // The counter is reset because annotations use their own array starting at index 0.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PerrorAttributionDcl(c_msg, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:definition:core:errorAttributionDcl";
    }

    /**
     * Links the production to its AGDcl nonterminal metadata.
     */
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    /**
     * A readable signature. at is declared as an already-decorated QName, which matches the
     * DecoratedTypeRep checks in getType and reify.
     */
    public String getTypeUnparse() {
      return "top::AGDcl ::= msg::[Message] at::Decorated! QName attl::BracketedOptTypeExprs nt::QName nttl::BracketedOptTypeExprs ";
    }

    public int getChildCount() {
      return 5;
    }

    public int getAnnoCount() {
      return 1;
    }

    /**
     * Returns occurs_inh, which this class does not declare itself and so reaches through NAGDcl.
     */
    public String[] getOccursInh() {
      return PerrorAttributionDcl.occurs_inh;
    }

    public String[] getChildTypes() {
      return PerrorAttributionDcl.childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return PerrorAttributionDcl.childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PerrorAttributionDcl> getProdleton() {
    return prodleton;
  }

  /**
   * A function-valued factory for the production. invoke builds an instance from positional child
   * and annotation arrays, and getType describes it as a function type.
   */
  public static final class Factory extends common.NodeFactory<NAGDcl> {
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children must arrive in the order msg, at, attl, nt, nttl, and annotations[0] must be the
      // location.
      return new PerrorAttributionDcl(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }

    /**
     * A curried application over a 5-argument function type with one named argument, "location".
     * Its parameters are the five child types, then Location, and the result is AGDcl.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {"location"}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    public final String toString() {
      return "silver:compiler:definition:core:errorAttributionDcl";
    }
  }
}
