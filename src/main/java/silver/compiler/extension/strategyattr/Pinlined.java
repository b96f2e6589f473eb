/*
 * Defines a strategy-expression node with two children: a decorated attribute occurrence (attr)
 * and an inner strategy expression (s). Most of its synthesized attributes pass s's value through
 * unchanged. The unparse wraps s and attr as "(s aka attr)", and partialTranslation uses s's
 * translation only when attr's matchesFrame holds; otherwise it builds a call to
 * silver:core:nothing(). Going down, the node passes isOutermost to s and prepends attr's declared
 * full name to s's inlinedStrategies. The static attribute tables are shared by every instance and
 * are filled by initProductionAttributeDefinitions; Prodleton rebuilds nodes from reflected ASTs
 * and Factory builds them from plain argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.RTTIManager;
import common.StringCatter;
import common.Thunk;

import java.util.Arrays;

import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pjust;
import silver.core.Ploc;

/**
 * Node of nonterminal StrategyExpr. Its children sit at fixed positions 0 (attr) and 1 (s), and
 * its annotations are genName and location, always in that order.
 */
public final class Pinlined extends NStrategyExpr {
  /**
   * Child positions. getChild, getChildLazy and the attribute equations use them through
   * context.childDecorated, childAsIs and the childDecoratedLazy/childUndecoratedLazy pair.
   */
  public static final int i_attr = 0;
  public static final int i_s = 1;
  /**
   * Index 0 holds null and index 1 names StrategyExpr. The type unparse declares attr as Decorated
   * QNameAttrOccur.
   */
  public static final String[] childTypes = {null, "silver:compiler:extension:strategyattr:StrategyExpr"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_inlined;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Tables indexed by attribute number. They are static, so one set of equations serves all
   * instances. Slots for attributes this node does not define stay null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * Outer arrays are sized 2, one entry per child. Only entry 1 (s) gets an inner array in the
   * static block below, so lookups for child 0 return null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[Pinlined.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[Pinlined.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[Pinlined.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[Pinlined.num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[Pinlined.num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[Pinlined.num_local_attrs][];
  /**
   * Both children use -1 here.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[Pinlined.num_local_attrs];
  static {
    // Only s receives inherited-attribute equations. It gets room for every inherited attribute of
    // StrategyExpr.
    childInheritedAttributes[1] = new common.Lazy[NStrategyExpr.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[NStrategyExpr.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[NStrategyExpr.num_syn_attrs];
  }
  /**
   * One shared reflection helper and one shared factory for this node kind.
   */
  public static final common.RTTIManager.Prodleton<Pinlined> prodleton = new Prodleton();
  public static final common.NodeFactory<NStrategyExpr> factory = new Factory();

  /**
   * Each field holds either an unevaluated lazy value or the value it produced. The typed getters
   * below force it once and store the result back, so later calls skip the demand.
   */
  private Object child_attr;
  private Object child_s;

  /**
   * Every other constructor ends here. The two annotation values are handed to the superclass,
   * which keeps them as the node's annotation fields.
   */
  public Pinlined(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_attr, final Object child_s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
    super(isUniqueInvocation, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
    this.child_attr = child_attr;
    this.child_s = child_s;
  }

  /**
   * Sets isUniqueInvocation to false.
   */
  public Pinlined(final NOriginInfo origin, final Object child_attr, final Object child_s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
    this(origin, false, child_attr, child_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }

  /**
   * Sets origin to null.
   */
  public Pinlined(final boolean isUniqueInvocation, final Object child_attr, final Object child_s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
    this(null, isUniqueInvocation, child_attr, child_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }

  /**
   * Sets origin to null and isUniqueInvocation to false.
   */
  public Pinlined(final Object child_attr, final Object child_s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
    this(null, child_attr, child_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }

  /**
   * Forcing may run arbitrary lazy code. A value that is not a DecoratedNode fails the cast here,
   * not at the point of use.
   */
  public final DecoratedNode getChild_attr() {
    final DecoratedNode forward = (DecoratedNode)common.Util.demand(child_attr);
    child_attr = forward;
    return forward;
  }

  public final NStrategyExpr getChild_s() {
    final NStrategyExpr forward = (NStrategyExpr)common.Util.demand(child_s);
    child_s = forward;
    return forward;
  }

  /**
   * Forces the child. An index other than 0 or 1 yields null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_attr();
      case 1: return getChild_s();
      default: return null;
    }
  }

  /**
   * Returns the stored field as is, with no forcing. This may be a lazy value or a result cached
   * by an earlier typed getter.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_attr;
      case 1: return child_s;
      default: return null;
    }
  }

  /**
   * Neither child has a decoration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Reads the shared static table. An attribute with no equation here returns null.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Rebuilds an undecorated copy from a decorated one. attr stays decorated because its declared
   * type is Decorated QNameAttrOccur, while s is taken undecorated. Both annotations are reused as
   * they are.
   */
  public common.Node evalUndecorate(final DecoratedNode context) {
    return new Pinlined(context.childDecoratedLazy(i_attr), context.childUndecoratedLazy(i_s), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }

  /**
   * The node defines its attributes directly and never forwards. This is why evalForward below
   * only throws.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward returning false.
   */
  public common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:inlined erroneously claimed to forward");
  }

  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public common.Lazy getLocalDecSite(final int key) {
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
    return "silver:compiler:extension:strategyattr:inlined";
  }

  /**
   * Forces both children and unifies each child's runtime type with its declared type, attr first.
   * A failure, or any SilverException raised while forcing, is wrapped in a TraceException naming
   * that child. The result is always plain StrategyExpr.
   */
  public final common.TypeRep getType() {
    try {
    {
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), common.Reflection.getType(getChild_attr()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:strategyattr:inlined'", e);
    }
    try {
    {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(getChild_s()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:inlined'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Reflection support: rebuilds this node from a generic AST and describes its shape (two
   * children, two annotations).
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<Pinlined> {
    public Prodleton() {
      ;
    }

    /**
     * Validation runs before any child is reified. The result type must unify with StrategyExpr,
     * there must be exactly 2 child ASTs, and the annotation names must equal {genName, location}
     * in that order, since Arrays.equals compares by position. Each child and annotation is then
     * reified against its expected type, and failures are rethrown with the production name and
     * the child or annotation name.
     */
    public Pinlined reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
      assert(annoNames.length == annoASTs.length);
      int counter = 0;
      // The annotation slot numbers come from a running counter. They give genName index 0 and
      // location index 1, matching expectedAnnoNames below.
      final int genName_anno = counter;
      counter++;
      final int location_anno = counter;
      counter++;

      final common.TypeRep requiredType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      if (!common.TypeRep.unify(resultType, requiredType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + requiredType.toString() + " production silver:compiler:extension:strategyattr:inlined AST.");
      }
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:inlined expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnoNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
      // The same two names in the other order are rejected, because the annotation ASTs are read
      // by position.
      if (!Arrays.equals(annoNames, expectedAnnoNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:inlined expected " + common.Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
      }

      Object c_attr = null;
      try {
        counter = 0;
        final int attr_child = counter;
        counter++;
        c_attr = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[attr_child]);
      } catch (common.exceptions.SilverException e) {
        // Passes the child count 2 and position 0, so the trace shows which of the two children
        // failed.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:inlined", "attr", 2, 0, e);
      }
      Object c_s = null;
      try {
        counter = 1;
        final int s_child = counter;
        counter++;
        c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[s_child]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:inlined", "s", 2, 1, e);
      }
      Object anno_silver_compiler_extension_strategyattr_genName = null;
      try {
        // counter is reset here but not read afterwards. The annotation is found through
        // genName_anno.
        counter = 0;
        anno_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annoASTs[genName_anno]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:inlined", "silver:compiler:extension:strategyattr:genName", e);
      }
      Object anno_silver_core_location = null;
      try {
        counter = 1;
        anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annoASTs[location_anno]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:inlined", "silver:core:location", e);
      }

      return new Pinlined(c_attr, c_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
    }

    /**
     * No checks are made. children and annos must each hold at least two entries, in the order
     * attr, s and genName, location, or the array access throws.
     */
    public Pinlined constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_attr = children[counter];
      counter++;
      final Object c_s = children[counter];
      counter++;
      counter = 0;
      final Object anno_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter++;
      final Object anno_silver_core_location = annos[counter];
      counter++;
      return new Pinlined(c_attr, c_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:strategyattr:inlined";
    }

    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }

    /**
     * Signature text used when describing the production.
     */
    @Override public String getTypeUnparse() {
      return "top::StrategyExpr ::= attr::Decorated QNameAttrOccur s::StrategyExpr ";
    }

    @Override public int getChildCount() { return 2; }

    @Override public int getAnnoCount() { return 2; }

    public String[] getOccursInh() { return occurs_inh; }

    @Override public String[] getChildTypes() { return childTypes; }

    @Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

  }

  public RTTIManager.Prodleton<Pinlined> getProdleton() {
    return prodleton;
  }

  /**
   * Fills the shared static tables with this node's equations. Each table slot is a Lazy that is
   * evaluated against a DecoratedNode context. This must run before any instance is decorated, or
   * lookups find null slots.
   */
  static void initProductionAttributeDefinitions() {
    // Concatenates "(" + s.unparse + " aka " + attr.unparse + ")". For example, s unparsing to
    // "fail" and attr to "foo" gives "(fail aka foo)".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("("), new StringCatter((StringCatter)(context.childDecorated(i_s))./*childS.unparse*/synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr), new StringCatter(new StringCatter(" aka "), new StringCatter((StringCatter)(((DecoratedNode)(context.childAsIs(i_attr)))./*childAttr.unparse*/synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)), new StringCatter(")")))));
      }
    };

    // The collection-attribute object is created only if the slot is empty, so an existing one is
    // kept. setBase then supplies this node's base value, which is s's liftedStrategies.
    if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return (context.childDecorated(i_s))./*childS.liftedStrategies*/synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    });

    // Yields just(full name), with the full name computed only when the just's contents are
    // demanded. The name comes from decorating attr's attrDcl with this context and no inherited
    // attributes.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_attrRefName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new Pjust(false, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((common.Decorable)(((DecoratedNode)(context.childAsIs(i_attr)))./*childAttr.attrDcl*/synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur))).decorate(context, null, null, null)./*.fullName*/synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
          }
        }));
      }
    };

    // Totality is taken entirely from s, so attr has no effect on it.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return (context.childDecorated(i_s))./*childS.isTotal*/synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };

    // When attr.matchesFrame is true, this is s.partialTranslation. Otherwise it is a built
    // expression tree for the call silver:core:nothing(): an empty-argument application of the
    // qualified name silver : core : nothing, with "(" and ")" tokens. Every part is wrapped in a
    // Thunk, so the tree is built only when demanded.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((Boolean)(((DecoratedNode)(context.childAsIs(i_attr)))./*childAttr.matchesFrame*/synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_matchesFrame__ON__silver_compiler_definition_core_QNameAttrOccur))).booleanValue() ? (context.childDecorated(i_s))./*childS.partialTranslation*/synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr) : new PapplicationEmpty(false, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // The location for "silver" covers columns 23 to 29 and offsets 42129 to
                        // 42135, which is six characters, the length of the token text.
                        return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(23), Integer.valueOf(1020), Integer.valueOf(29), Integer.valueOf(42129), Integer.valueOf(42135)));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(23), Integer.valueOf(1020), Integer.valueOf(29), Integer.valueOf(42129), Integer.valueOf(42135));
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The colon spans one column, from 29 to 30 and from 42135 to 42136, directly
                    // after "silver".
                    return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(29), Integer.valueOf(1020), Integer.valueOf(30), Integer.valueOf(42135), Integer.valueOf(42136)));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(30), Integer.valueOf(1020), Integer.valueOf(34), Integer.valueOf(42136), Integer.valueOf(42140)));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(30), Integer.valueOf(1020), Integer.valueOf(34), Integer.valueOf(42136), Integer.valueOf(42140));
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(34), Integer.valueOf(1020), Integer.valueOf(35), Integer.valueOf(42140), Integer.valueOf(42141)));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        // The last name segment is a single identifier, not another qualified-name
                        // pair, and this ends the qualified-name chain.
                        return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                // "nothing" covers columns 35 to 42, which is seven characters.
                                return new TIdLower_t(new StringCatter("nothing"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(35), Integer.valueOf(1020), Integer.valueOf(42), Integer.valueOf(42141), Integer.valueOf(42148)));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(35), Integer.valueOf(1020), Integer.valueOf(42), Integer.valueOf(42141), Integer.valueOf(42148));
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(35), Integer.valueOf(1020), Integer.valueOf(42), Integer.valueOf(42141), Integer.valueOf(42148));
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(30), Integer.valueOf(1020), Integer.valueOf(42), Integer.valueOf(42136), Integer.valueOf(42148));
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(23), Integer.valueOf(1020), Integer.valueOf(42), Integer.valueOf(42129), Integer.valueOf(42148));
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(23), Integer.valueOf(1020), Integer.valueOf(42), Integer.valueOf(42129), Integer.valueOf(42148));
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The parentheses follow the name at columns 42 and 43. The whole application spans
            // columns 23 to 44.
            return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(42), Integer.valueOf(1020), Integer.valueOf(43), Integer.valueOf(42148), Integer.valueOf(42149)));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(43), Integer.valueOf(1020), Integer.valueOf(44), Integer.valueOf(42149), Integer.valueOf(42150)));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(1020), Integer.valueOf(23), Integer.valueOf(1020), Integer.valueOf(44), Integer.valueOf(42129), Integer.valueOf(42150));
          }
        }));
      }
    };

    // Unlike partialTranslation, this takes s's value without consulting attr.matchesFrame.
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return (context.childDecorated(i_s))./*childS.totalTranslation*/synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };

    // s inherits isOutermost unchanged from this node.
    childInheritedAttributes[1][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context./*top.isOutermost*/inherited(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    };

    // s sees cons(attr's declared full name, this node's own inlinedStrategies). The parent's list
    // is passed lazily through contextInheritedLazy. For example, a parent list [a] with an attr
    // full name of b gives s the list [b, a], so the innermost names come first.
    childInheritedAttributes[1][Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The origin context of the new cons cell is this node, with no further origin rules.
        return Pcons.invoke(new common.OriginContext((common.Node)(context.getNode()), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((common.Decorable)(((DecoratedNode)(context.childAsIs(i_attr)))./*childAttr.attrDcl*/synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur))).decorate(context, null, null, null)./*.fullName*/synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
          }
        }), /*top.inlinedStrategies*/context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_inlinedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr));
      }
    };

  }

  /**
   * Generic constructor used when the production is applied as a function value.
   */
  public static final class Factory extends common.NodeFactory<NStrategyExpr> {
    public Factory() {
      ;
    }

    /**
     * Takes children in the order attr, s and annotations in the order genName, location. There is
     * no length check, so shorter arrays throw.
     */
    public final NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] anno_nums) {
      return new Pinlined(children[0], children[1], anno_nums[0], anno_nums[1]);
    }

    public final common.AppTypeRep getType() {
      // Function type taking Decorated QNameAttrOccur and StrategyExpr, plus the two named
      // annotations genName (String) and location (Location), and returning StrategyExpr. The
      // AppTypeRep nesting applies these arguments one at a time in that order.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"genName", "location",}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }

    public final String toString() {
      return "silver:compiler:extension:strategyattr:inlined";
    }
  }

}
