/*
 * Represents one "aspect default production" declaration node in the grammar tree, with five
 * children: three keyword tokens, a signature (ns) and a body. The constructors store each child
 * unevaluated, and the typed getters force a child on first use and cache the result in the same
 * field. Attribute equations live in static Lazy tables shared by every instance.
 * initProductionAttributeDefinitions fills them, and the get* overrides only index into them.
 * Those equations pass configuration, grammar name and scoped environments down to ns and body,
 * combine their unparse, errors and translation output, and build a flow graph from locals that
 * look up the grammar's flow data. Prodleton and Factory build instances from reflected ASTs or
 * positional arrays.
 */
package silver.compiler.modification.defaultattr;

import common.ConsCell;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PaspectDefaultProduction extends NAGDcl {
  /**
   * Child positions used by every table and switch below: the three keyword children sit at 0
   * (_G_4), 1 (_G_3) and 2 (_G_2), then ns at 3 and body at 4. The constructors, getChild,
   * getChildLazy, reify and Factory.invoke all assume this same order.
   */
  public static final int i__G_4 = 0;
  public static final int i__G_3 = 1;
  public static final int i__G_2 = 2;
  public static final int i_ns = 3;
  public static final int i_body = 4;
  /**
   * Declared type names per child position. The three keyword positions hold null, while ns and
   * body name their nonterminal types, so index 3 is the signature and index 4 the body.
   */
  public static final String[] childTypes = {null, null, null, "silver:compiler:modification:defaultattr:AspectDefaultProductionSignature", "silver:compiler:definition:core:ProductionBody"};
  /**
   * Number of local attribute slots for this production. It sizes every local table below, so
   * getLocal, getLocalDecSite and similar accessors accept keys only in 0..num_local_attrs-1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction;
  /**
   * Local attribute names indexed by local slot. getNameOfLocalAttr reads them directly without a
   * bounds check.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized to the number of inherited attributes on AGDcl. getForwardInheritedAttributes indexes
   * it, although hasForward always reports false for this production.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  /**
   * One slot per synthesized attribute of AGDcl, indexed by the attribute numbers from the Init
   * classes. Because the array is static, an equation stored here applies to every instance of
   * this production.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * Outer index is the child position (length 5). The static blocks below allocate inner arrays
   * only for i_ns and i_body, so positions 0 to 2 stay null and the keyword children receive no
   * inherited equations.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  /**
   * Per child, then per synthesized attribute of that child, an array of inherited equations. As
   * above, only the ns and body rows are allocated.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
  /**
   * Per child, one slot per synthesized attribute of that child. Only the ns and body rows are
   * allocated, in the static blocks.
   */
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, all -1, so none of the five children is tied to an inherited-context type
   * variable.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static{
    // Sizes the ns row by the signature's own attribute counts. This static initializer runs
    // during class initialization, before initProductionAttributeDefinitions can write into
    // childInheritedAttributes[i_ns].
    childInheritedAttributes[i_ns] = new common.Lazy[silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature.num_inh_attrs];
    childTransInheritedAttributes[i_ns] = new common.Lazy[silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature.num_syn_attrs][];
    childTransDecSites[i_ns] = new common.Lazy[silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature.num_syn_attrs];
  }
  static{
    // Same allocation for the body row, sized by ProductionBody's counts. Without it, the
    // equations that target i_body would hit a null inner array.
    childInheritedAttributes[i_body] = new common.Lazy[silver.compiler.definition.core.NProductionBody.num_inh_attrs];
    childTransInheritedAttributes[i_body] = new common.Lazy[silver.compiler.definition.core.NProductionBody.num_syn_attrs][];
    childTransDecSites[i_body] = new common.Lazy[silver.compiler.definition.core.NProductionBody.num_syn_attrs];
  }

  /**
   * Each child field holds either the unevaluated value passed to the constructor or the forced
   * value. After the matching getter has run once, the field holds the forced value.
   */
  private Object childAspectKwd;
  private Object childDefaultKwd;
  private Object childProductionKwd;
  private Object childNs;
  private Object childBody;

  /**
   * Main constructor. isUniqueInvocation and location go to the NAGDcl superclass, and the five
   * children are stored as given, with no evaluation or type check until a getter forces them.
   */
  public PaspectDefaultProduction(final NOriginInfo origin, final boolean isUniqueInvocation, final Object aspectKwd, final Object defaultKwd, final Object productionKwd, final Object ns, final Object body, final Object location) {
    super(isUniqueInvocation, location);

    this.childAspectKwd = aspectKwd;
    this.childDefaultKwd = defaultKwd;
    this.childProductionKwd = productionKwd;
    this.childNs = ns;
    this.childBody = body;
  }
  /**
   * Convenience overload that fixes isUniqueInvocation to false.
   */
  public PaspectDefaultProduction(final NOriginInfo origin, final Object aspectKwd, final Object defaultKwd, final Object productionKwd, final Object ns, final Object body, final Object location) {
    this(origin, false, aspectKwd, defaultKwd, productionKwd, ns, body, location);
  }
  /**
   * Convenience overload that passes a null origin.
   */
  public PaspectDefaultProduction(final boolean isUniqueInvocation, final Object aspectKwd, final Object defaultKwd, final Object productionKwd, final Object ns, final Object body, final Object location) {
    this(null, isUniqueInvocation, aspectKwd, defaultKwd, productionKwd, ns, body, location);
  }
  /**
   * Shortest overload: chains through the one above, so the result has a null origin and
   * isUniqueInvocation false. reify, constructDirect, Factory and evalUndecorate all use it.
   */
  public PaspectDefaultProduction(final Object aspectKwd, final Object defaultKwd, final Object productionKwd, final Object ns, final Object body, final Object location) {
    this(null, aspectKwd, defaultKwd, productionKwd, ns, body, location);
  }

  /**
   * common.Util.demand evaluates the stored child, and the result is written back into the field
   * so later calls skip evaluation. The cast fails with ClassCastException if the stored value is
   * not an Aspect_kwd token.
   */
  public final silver.compiler.definition.core.TAspect_kwd getChild__G_4() {
    final silver.compiler.definition.core.TAspect_kwd result = (silver.compiler.definition.core.TAspect_kwd) common.Util.demand(this.childAspectKwd);
    this.childAspectKwd = result;
    return result;
  }

  /**
   * Same force-and-cache pattern for the child at position 1, cast to the Default_kwd token type.
   */
  public final silver.compiler.modification.defaultattr.TDefault_kwd getChild__G_3() {
    final silver.compiler.modification.defaultattr.TDefault_kwd result = (silver.compiler.modification.defaultattr.TDefault_kwd) common.Util.demand(this.childDefaultKwd);
    this.childDefaultKwd = result;
    return result;
  }

  /**
   * Same force-and-cache pattern for the child at position 2, cast to the Production_kwd token
   * type.
   */
  public final silver.compiler.definition.core.TProduction_kwd getChild__G_2() {
    final silver.compiler.definition.core.TProduction_kwd result = (silver.compiler.definition.core.TProduction_kwd) common.Util.demand(this.childProductionKwd);
    this.childProductionKwd = result;
    return result;
  }

  /**
   * Forces and caches the signature child. The equations below reach it through the decorated
   * context by index i_ns rather than through this getter.
   */
  public final silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature getChild_ns() {
    final silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature result = (silver.compiler.modification.defaultattr.NAspectDefaultProductionSignature) common.Util.demand(this.childNs);
    this.childNs = result;
    return result;
  }

  /**
   * Forces and caches the body child, cast to ProductionBody.
   */
  public final silver.compiler.definition.core.NProductionBody getChild_body() {
    final silver.compiler.definition.core.NProductionBody result = (silver.compiler.definition.core.NProductionBody) common.Util.demand(this.childBody);
    this.childBody = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Maps a position to its forcing getter, so asking for any valid index evaluates that child.
    // An index outside 0..4 yields null rather than an exception.
    switch(index) {
    case 0: return getChild__G_4();
    case 1: return getChild__G_3();
    case 2: return getChild__G_2();
    case 3: return getChild_ns();
    case 4: return getChild_body();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns whatever the field currently holds, without forcing. That is the original
    // unevaluated value if the getter has not run yet, or the cached result afterwards.
    switch(index) {
    case 0: return childAspectKwd;
    case 1: return childDefaultKwd;
    case 2: return childProductionKwd;
    case 3: return childNs;
    case 4: return childBody;
    default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // The switch has only a default branch, so every index, valid or not, yields null: no child of
    // this production has a declaration site.
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Fixed at 5, matching the five child indices and childTypes.length.
    return 5;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared static table. A slot with no equation returns null, and an index outside
    // the table throws ArrayIndexOutOfBoundsException.
    return PaspectDefaultProduction.synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PaspectDefaultProduction.localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // For keys 0 to 2 this returns null, because only the ns and body rows are allocated.
    return PaspectDefaultProduction.childInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PaspectDefaultProduction.localTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PaspectDefaultProduction.childTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return PaspectDefaultProduction.localTransDecSites[key];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return PaspectDefaultProduction.childTransDecSites[key];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds an undecorated copy. The keyword children are reused exactly as stored, while ns
    // and body come from the decorated context's undecorated views, so changes made through
    // decoration flow into the copy. The location annotation is carried over, and the short
    // constructor leaves origin null and isUniqueInvocation false.
    return new PaspectDefaultProduction(this.childAspectKwd, this.childDefaultKwd, this.childProductionKwd, context.childUndecoratedLazy(PaspectDefaultProduction.i_ns), context.childUndecoratedLazy(PaspectDefaultProduction.i_body), this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // No forward exists, so callers must check this before calling evalForward, which only throws.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reached only if something calls evalForward despite hasForward returning false.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:defaultattr:aspectDefaultProduction erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    // Read by index from the static forward table sized to AGDcl's inherited attribute count.
    return PaspectDefaultProduction.forwardInheritedAttributes[index];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    // Local equations are looked up by slot key in the shared table filled in
    // initProductionAttributeDefinitions.
    return PaspectDefaultProduction.localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return PaspectDefaultProduction.localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    // Per-slot flag read straight from the static boolean table.
    return PaspectDefaultProduction.localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    // Same constant that sized all local tables.
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    // Full qualified production name, also used in error messages and by Prodleton and Factory.
    return "silver:compiler:modification:defaultattr:aspectDefaultProduction";
  }

  @Override
  public final common.TypeRep getType() {
    // Each block forces one child through its getter, so calling getType evaluates all five
    // children in order. Each block then unifies the child's runtime type with the declared base
    // type. A false unification result throws inside the try, and any SilverException raised there
    // is rewrapped as a TraceException that names the failing child.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), common.Reflection.getType(this.getChild__G_4()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:modification:defaultattr:aspectDefaultProduction'", ex);
    }
    // Checks the child at position 1 against Default_kwd in the same way.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:defaultattr:Default_kwd"), common.Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:modification:defaultattr:aspectDefaultProduction'", ex);
    }
    // Checks the child at position 2 against Production_kwd.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:defaultattr:aspectDefaultProduction'", ex);
    }
    // Checks the signature child against AspectDefaultProductionSignature.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature"), common.Reflection.getType(this.getChild_ns()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'ns' of production 'silver:compiler:modification:defaultattr:aspectDefaultProduction'", ex);
    }
    // Checks the body child against ProductionBody. Because the blocks run in order, a failure
    // here means the first four children already passed.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody"), common.Reflection.getType(this.getChild_body()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'body' of production 'silver:compiler:modification:defaultattr:aspectDefaultProduction'", ex);
    }
    // The node's own type is always the plain AGDcl base type, with no type arguments to build.
    return (new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
  }


  /**
   * Installs every attribute equation of this production into the static tables. This must run
   * before any decorated instance reads an attribute; until then the slots are null, and
   * getSynthesized or getLocal return null for them. Each equation receives the decorated node as
   * context and reads children and locals lazily, so the order of assignments here does not fix
   * the order of evaluation.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse builds the text by right-nested String appends: "aspect default production\n", then
    // ns's unparse, then "\n", then body's unparse. For example, if ns unparses as S and body as
    // B, the result is "aspect default production\nS\nB". The inner appends sit in thunks, so ns
    // and body unparse only when the string is actually needed.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("aspect default production\n"), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{((common.DecoratedNode)context).childDecoratedSynthesizedLazy(PaspectDefaultProduction.i_ns, silver.compiler.modification.defaultattr.Init.silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("\n"), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(PaspectDefaultProduction.i_body, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionBody)}, null);}})}, null);}})}, null);
                }
    };
    // Collection-attribute pattern: the collection object is created only if the slot is still
    // empty, so an object already stored there is kept and reused. setBase then supplies this
    // production's base value.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null)
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy(){ public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return common.ConsCell.nil;
    }});
    // Passes the AGDcl's config unchanged down to the signature.
    childInheritedAttributes[i_ns][silver.compiler.modification.defaultattr.Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return ((common.DecoratedNode)context).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
                }
    };
    // Passes the same config unchanged to the body.
    childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return ((common.DecoratedNode)context).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
                }
    };
    // The signature inherits the enclosing grammar name as is.
    childInheritedAttributes[i_ns][silver.compiler.modification.defaultattr.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return ((common.DecoratedNode)context).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
                }
    };
    // The body inherits the enclosing grammar name as is.
    childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return ((common.DecoratedNode)context).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
                }
    };
    // compiledGrammars is forwarded only to the body; no equation here gives it to ns.
    childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return ((common.DecoratedNode)context).inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
                }
    };
    // The errors collection uses the same create-if-empty then setBase pattern.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null)
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy(){ public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      // The base list is the signature's errors followed by the body's errors, joined with the
      // list semigroup append. The order is fixed: ns first, then body.
      return ((common.NodeFactory<Object>)common.Util.uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{((common.DecoratedNode)context).childDecoratedSynthesizedLazy(PaspectDefaultProduction.i_ns, silver.compiler.modification.defaultattr.Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(PaspectDefaultProduction.i_body, silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionBody)}, null);
                }
    });
    // sigDefs local: defines new lexical type variables from the signature's lexicalTyVarKinds and
    // lexicalTypeVariables, under the inherited grammar name. It uses the location annotation of
    // the term that was decorated, read lazily through a thunk.
    localAttributes[silver.compiler.modification.defaultattr.Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_27_2_sigDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return silver.compiler.definition.type.syntax.PaddNewLexicalTyVars.invoke(new common.OriginContext(context.getNode(), null), (context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}}), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(PaspectDefaultProduction.i_ns, silver.compiler.modification.defaultattr.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(PaspectDefaultProduction.i_ns, silver.compiler.modification.defaultattr.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature));
                }
    };
    // myFlow local: searches the compiled grammars for the current grammar name, takes the first
    // result, and reads that RootSpec's grammarFlowTypes.
    localAttributes[silver.compiler.modification.defaultattr.Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_30_2_myFlow__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return ((common.DecoratedNode)common.Util.uncheckedCast(silver.core.Phead.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() { return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), (context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl)), (context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl)));}})))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
                }
    };
    // myProds local: performs the same lookup as myFlow but reads productionFlowGraphs from the
    // first matching RootSpec. The search is run again rather than shared with myFlow.
    localAttributes[silver.compiler.modification.defaultattr.Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_31_2_myProds__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return ((common.DecoratedNode)common.Util.uncheckedCast(silver.core.Phead.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() { return silver.compiler.definition.env.PsearchEnvTree.invoke(new common.OriginContext(context.getNode(), null), (context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl)), (context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl)));}})))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
                }
    };
    // myFlowGraph local: builds the default production flow graph from ns's namedSignature, the
    // body's flowDefs, the inherited env, and the myProds and myFlow locals. Those locals are read
    // through localAsIsLazy, so they are computed only when the graph builder demands them.
    localAttributes[silver.compiler.modification.defaultattr.Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_33_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return silver.compiler.definition.flow.driver.PconstructDefaultProductionGraph.invoke(new common.OriginContext(context.getNode(), null), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(PaspectDefaultProduction.i_ns, silver.compiler.modification.defaultattr.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(PaspectDefaultProduction.i_body, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_ProductionBody), (context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)), (context.localAsIsLazy(silver.compiler.modification.defaultattr.Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_31_2_myProds__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction)), (context.localAsIsLazy(silver.compiler.modification.defaultattr.Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_30_2_myFlow__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction)));
                }
    };
    // The signature sees a new scope holding sigDefs, the new lexical type variables, layered over
    // the AGDcl's own env.
    childInheritedAttributes[i_ns][silver.compiler.modification.defaultattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return silver.compiler.definition.env.PnewScopeEnv.invoke(new common.OriginContext(context.getNode(), null), (context.localAsIsLazy(silver.compiler.modification.defaultattr.Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_27_2_sigDefs__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction)), (context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)));
                }
    };
    // The body's env layers the signature's defs over the signature's own inherited env, which
    // itself already sits over sigDefs and the outer env. So the body sees, innermost first, the
    // signature's defs, then the type variables, then the enclosing environment. The ns env is
    // read inside a thunk, so it is built only when the body first consults its environment.
    childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return silver.compiler.definition.env.PnewScopeEnv.invoke(new common.OriginContext(context.getNode(), null), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(PaspectDefaultProduction.i_ns, silver.compiler.modification.defaultattr.Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() { return ((common.DecoratedNode)context).childDecorated(PaspectDefaultProduction.i_ns).inherited(silver.compiler.modification.defaultattr.Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);}}));
                }
    };
    // The body's frame is a default-aspect context made from ns's namedSignature, the myFlowGraph
    // local converted back to its undecorated form, and the grammar name. Attribute definitions
    // inside the body are checked against this frame.
    childInheritedAttributes[i_body][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return new silver.compiler.modification.defaultattr.PdefaultAspectContext(false, ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(PaspectDefaultProduction.i_ns, silver.compiler.modification.defaultattr.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.modification.defaultattr.Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_33_2_myFlowGraph__ON__silver_compiler_modification_defaultattr_aspectDefaultProduction)), (context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl)));
                }
    };
    // Type checking of the body starts from an empty substitution, with nothing carried in from
    // outside this declaration.
    childInheritedAttributes[i_body][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionBody] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.getNode(), null));
                }
    };
    // Same create-if-empty pattern for setupInh. Its base is taken directly from the body's
    // setupInh, so this production adds nothing of its own.
    if(synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl] == null)
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.translation.java.core.CAsetupInh(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl);
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy(){ public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return ((common.DecoratedNode)context).childDecorated(PaspectDefaultProduction.i_body).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_setupInh__ON__silver_compiler_definition_core_ProductionBody);
                }
    });
    // The initProd collection holds this production's contribution to the Java initialization
    // text.
    if(synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl] == null)
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.translation.java.core.CAinitProd(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl);
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_initProd__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy(){ public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      // The text is "\t\t//ASPECT DEFAULT PRODUCTION for " plus a type name, then "\n", then the
      // body's Java translation. The type name is reached through a chain: ns's namedSignature,
      // then its outputElement, then that element's typerep, then typeName. Each intermediate
      // value is decorated with this context and no inherited attributes. For example, an output
      // type named Expr gives a first line of "\t\t//ASPECT DEFAULT PRODUCTION for Expr".
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("\t\t//ASPECT DEFAULT PRODUCTION for "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() { return ((common.Decorable)((common.Decorable)((common.Decorable)((common.DecoratedNode)context).childDecorated(PaspectDefaultProduction.i_ns).synthesized(silver.compiler.modification.defaultattr.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);}}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){ public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("\n"), ((common.DecoratedNode)context).childDecoratedSynthesizedLazy(PaspectDefaultProduction.i_body, silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_translation__ON__silver_compiler_definition_core_ProductionBody)}, null);}})}, null);}})}, null);
            }
    });
    // valueWeaving follows the same pattern, with the body's valueWeaving as the base and nothing
    // added here.
    if(synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl] == null)
    synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.translation.java.core.CAvalueWeaving(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl);
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy(){ public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext  originCtx = ((common.DecoratedNode)context).originCtx;
      return ((common.DecoratedNode)context).childDecorated(PaspectDefaultProduction.i_body).synthesized(silver.compiler.translation.java.core.Init.silver_compiler_translation_java_core_valueWeaving__ON__silver_compiler_definition_core_ProductionBody);
                }
    });
    }


  /**
   * Reflection hooks for this production, reached through the single shared prodleton instance.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PaspectDefaultProduction> {
    /**
     * Rebuilds a node from AST pieces. It checks that resultType unifies with AGDcl, that exactly
     * five children were given, and that the annotation names equal exactly the location
     * annotation. It then reifies each child against its declared type in position order, and
     * reifies location from annotationASTs[0]. For example, four child ASTs fail with "expected 5
     * child(ren), but got 4.".
     */
    public PaspectDefaultProduction reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled; otherwise mismatched arrays pass
      // through to the later checks.
      assert annotationNames.length == annotationASTs.length;
      final int locationIndex = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // Unification can bind type variables in resultType, so a caller asking for an unresolved
      // type receives it resolved to AGDcl.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:defaultattr:aspectDefaultProduction AST.");
      }
      if(childASTs.length != 5) {
        throw new common.exceptions.SilverError("Production " + "silver:compiler:modification:defaultattr:aspectDefaultProduction" + " expected " + 5 + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares length and order, so a missing location, an extra annotation or a
      // different name is rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production " + "silver:compiler:modification:defaultattr:aspectDefaultProduction" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object cAspectKwd = null;
        try {
          // A failure on a child is rethrown as ChildReifyTraceException carrying the production
          // name, the child name, the total count 5 and this child's position.
          cAspectKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Aspect_kwd"), childASTs[0]);
        } catch (common.exceptions.SilverException ex) {
          throw new common.exceptions.ChildReifyTraceException(
              "silver:compiler:modification:defaultattr:aspectDefaultProduction", "_G_4", 5, 0, ex);
        }
      Object cDefaultKwd;
        try {
          cDefaultKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:defaultattr:Default_kwd"), childASTs[1]);
        } catch (common.exceptions.SilverException ex) {
          throw new common.exceptions.ChildReifyTraceException(
              "silver:compiler:modification:defaultattr:aspectDefaultProduction", "_G_3", 5, 1, ex);
        }
      Object cProductionKwd;
        try {
          cProductionKwd = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd"), childASTs[2]);
        } catch (common.exceptions.SilverException ex) {
          throw new common.exceptions.ChildReifyTraceException(
              "silver:compiler:modification:defaultattr:aspectDefaultProduction", "_G_2", 5, 2, ex);
        }
      Object cNs;
        try {
          cNs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature"), childASTs[3]);
        } catch (common.exceptions.SilverException ex) {
          throw new common.exceptions.ChildReifyTraceException(
              "silver:compiler:modification:defaultattr:aspectDefaultProduction", "ns", 5, 3, ex);
        }
      Object cBody;
        try {
          cBody = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody"), childASTs[4]);
        } catch (common.exceptions.SilverException ex) {
          throw new common.exceptions.ChildReifyTraceException(
              "silver:compiler:modification:defaultattr:aspectDefaultProduction", "body", 5, 4, ex);
        }
      Object location;
        try {
          // The annotation is reified last, after all five children have succeeded. Its failures
          // carry the annotation name instead of a child position.
          location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        } catch (common.exceptions.SilverException ex) {
          throw new common.exceptions.AnnotationReifyTraceException(
              "silver:compiler:modification:defaultattr:aspectDefaultProduction", "silver:core:location", ex);
        }
      return new PaspectDefaultProduction(cAspectKwd, cDefaultKwd, cProductionKwd, cNs, cBody, location);
    }
    /**
     * Builds a node positionally with no checks. children needs at least five entries and annos at
     * least one, otherwise ArrayIndexOutOfBoundsException is thrown. The counter is reset to 0
     * before the annotations are read, because annos is indexed separately from children.
     */
    public PaspectDefaultProduction constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object aspectKwd = children[counter];
      counter++;
      final Object defaultKwd = children[counter];
      counter++;
      final Object productionKwd = children[counter];
      counter++;
      final Object ns = children[counter];
      counter++;
      final Object body = children[counter];
      counter++;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PaspectDefaultProduction(aspectKwd, defaultKwd, productionKwd, ns, body, location);
    }
    public String getName() {
      return "silver:compiler:modification:defaultattr:aspectDefaultProduction";
    }
    /**
     * Links the production to the shared AGDcl nonterminal descriptor.
     */
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return silver.compiler.definition.core.NAGDcl.nonterminalton;
    }
    public String getTypeUnparse() {
      // Human-readable signature, listing the five children and the AGDcl result in the same order
      // as the child indices.
      return "top::AGDcl ::= 'aspect' 'default' 'production' ns::AspectDefaultProductionSignature body::ProductionBody ";
    }
    public int getChildCount() {
      // Five children and one annotation, matching reify's checks and constructDirect's reads.
      return 5;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {return childTypes;}
    public common.Lazy[][] getChildInheritedAttributes() {return childInheritedAttributes;}
  }
  /**
   * One shared instance; getProdleton returns it for every node.
   */
  public static final common.RTTIManager.Prodleton<PaspectDefaultProduction> prodleton = new Prodleton();

  public common.RTTIManager.Prodleton<PaspectDefaultProduction> getProdleton() {
    return prodleton;
  }

  /**
   * Positional constructor entry used wherever this production is invoked as a value.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NAGDcl> {
    /**
     * children[0..4] map to the five child positions and annotations[0] to location, the same
     * layout as constructDirect.
     */
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PaspectDefaultProduction(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
    public final common.AppTypeRep getType() {
      // Curried function type: a five-argument function with one named parameter "location",
      // applied in turn to the five child types, then Location, then AGDcl as the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Aspect_kwd")), new common.BaseTypeRep("silver:compiler:modification:defaultattr:Default_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Production_kwd")), new common.BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionBody")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      // Prints the full production name, the same string getName returns.
      return "silver:compiler:modification:defaultattr:aspectDefaultProduction";
    }
  }
}
